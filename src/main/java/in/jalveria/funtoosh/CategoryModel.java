/*
 * Builds an ordered item list from a name array, with one icon per name or one shared icon, and
 * gives each item its index as its id. GetbyId finds an item with a linear scan.
 */
package in.jalveria.funtoosh;

import java.util.ArrayList;

public class CategoryModel {

	public ArrayList<CategoryItem> 		m_arrItems;
	
	public CategoryModel(String[] arrName, int[] arrIcon)
	{
		m_arrItems = new ArrayList<CategoryItem>();
		
		for (int nCnt = 0; nCnt < arrName.length; nCnt++)
		{
			// arrIcon must be at least as long as arrName, or indexing throws
			// ArrayIndexOutOfBoundsException.
			m_arrItems.add(new CategoryItem(nCnt, arrIcon[nCnt], arrName[nCnt]));
		}
	}
	
	public CategoryModel(String[] arrName, int nIcon)
	{
		m_arrItems = new ArrayList<CategoryItem>();
		
		for (int nCnt = 0; nCnt < arrName.length; nCnt++)
		{
			m_arrItems.add(new CategoryItem(nCnt, nIcon, arrName[nCnt]));
		}
	}
	
	public CategoryItem GetbyId(int nId)
	{
		for(CategoryItem objItem : m_arrItems)
		{
			if (objItem.m_nId == nId)
				return objItem;
		}
		
		return null;
	}
	
}
