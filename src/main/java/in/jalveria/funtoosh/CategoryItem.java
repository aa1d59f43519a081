/*
 * Holds one list entry's id and name, plus an icon stored either as a string or as an int,
 * depending on which constructor is used.
 */
package in.jalveria.funtoosh;

public class CategoryItem {
	
	public int 			m_nId;
	public String 		m_strIconFile;
	public int 			m_nIconFile;
	public String 		m_strName;
	
	public CategoryItem(int id, String iconFile, String name)
	{
		m_nId = id;
		m_strIconFile = iconFile;
		m_strName = name;
	}
	
	public CategoryItem(int id, int iconFile, String name)
	{
		m_nId = id;
		m_nIconFile = iconFile;
		m_strName = name;
	}	

}
