/*
 * Keeps favourite messages in one SQLite table keyed by message uid, and holds one in-memory list
 * of row maps that callers read through GetContentsList. PrepareFavContents replaces that list's
 * contents with the favourites in the order they were added, so any caller holding the list sees
 * the change. AddRow and DeleteRow touch only the table and leave the list as it is until it is
 * prepared again.
 */
package in.jalveria.funtoosh.misc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's SQLite database of favourite messages, and the contents list that the message list and
 * the pager share.
 */
public class DBManager extends SQLiteOpenHelper {

	private static final String DB_NAME = "funtoosh.db";
	/**
	 * Raising this version makes onUpgrade drop the table, so all stored favourites are lost.
	 */
	private static final int DB_VERSION = 1;
	private static final String TABLE_FAVOURITE = "favourite";

	/**
	 * GetContentsList hands out this same instance rather than a copy, so clearing and refilling
	 * it here is seen by every holder.
	 */
	private ArrayList<HashMap<String, String>> m_listContents = new ArrayList<HashMap<String, String>>();

	public DBManager(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// The uid primary key makes a second insert of the same uid fail, which is how AddRow
		// reports a duplicate.
		db.execSQL("CREATE TABLE " + TABLE_FAVOURITE + " (uid TEXT PRIMARY KEY, mm_subcategory TEXT, mm_message TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int nOldVersion, int nNewVersion)
	{
		// Recreates the table empty on a version change; no rows are carried over.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE);
		onCreate(db);
	}

	public ArrayList<HashMap<String, String>> GetContentsList()
	{
		return m_listContents;
	}

	/**
	 * Returns false when the uid is already a favourite or the insert fails.
	 */
	public boolean AddRow(String strUID, String strSubCategory, String strMessage)
	{
		try
		{
			ContentValues objValues = new ContentValues();
			objValues.put("uid", strUID);
			objValues.put("mm_subcategory", strSubCategory);
			objValues.put("mm_message", strMessage);
			// SQLiteDatabase.insert returns -1 on a failed insert, such as a primary-key conflict,
			// instead of throwing.
			return getWritableDatabase().insert(TABLE_FAVOURITE, null, objValues) != -1;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	public void DeleteRow(String strUID)
	{
		try
		{
			// Deleting a uid that is not stored affects no rows and is not reported.
			getWritableDatabase().delete(TABLE_FAVOURITE, "uid = ?", new String[] {strUID});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Refills the shared contents list with the favourites; returns whether there is any.
	 */
	public boolean PrepareFavContents()
	{
		// Cleared before the query, so a failing query leaves the list empty and the method
		// returns false.
		m_listContents.clear();
		try
		{
			// Ordering by SQLite's implicit rowid lists favourites in the order they were
			// inserted.
			Cursor objCursor = getReadableDatabase().query(TABLE_FAVOURITE, new String[] {"uid", "mm_subcategory", "mm_message"}, null, null, null, null, "rowid");
			while (objCursor.moveToNext())
			{
				HashMap<String, String> map = new HashMap<String, String>();
				// "count" is the 1-based position: the first row gets "1", the second "2".
				map.put("count", Integer.toString(m_listContents.size() + 1));
				map.put("uid", objCursor.getString(0));
				map.put("mm_subcategory", objCursor.getString(1));
				map.put("mm_message", objCursor.getString(2));
				m_listContents.add(map);
			}
			objCursor.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return !m_listContents.isEmpty();
	}
}
