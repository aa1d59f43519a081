/*
 * Robolectric tests that walk the category screens: from MainActivity's Select message button to
 * the six-category list, into a category's subcategories and out through the options menu. Each
 * started activity is checked by class from the shadow's next started intent and then built from
 * that same intent, so navigation and screen contents are tested together. Rows are compared by
 * their TextView text and by the resource id their ImageView drawable was created from.
 */
package in.jalveria.funtoosh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import in.jalveria.funtoosh.aboutus.AboutUsActivity;
import in.jalveria.funtoosh.aboutus.HeaderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

	/**
	 * Takes the next intent that from started, asserts its target class and builds the activity
	 * from it so extras such as CATEGORY carry over; if nothing was started the intent is null and
	 * the test fails.
	 */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/**
	 * Reaches the category list the way a user does, by clicking the button on a freshly set up
	 * MainActivity.
	 */
	static CategoryListActivity categories() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnSelectMessage).performClick();
		return next(main, CategoryListActivity.class);
	}

	/**
	 * Builds the subcategory list directly with the CATEGORY extra, skipping the category list.
	 */
	static SubCategoryListActivity subcategories(String strCategory) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryListActivity.class).putExtra("CATEGORY", strCategory);
		return Robolectric.buildActivity(SubCategoryListActivity.class, intent).setup().get();
	}

	/**
	 * Expects exactly arrNames.length rows. Rows past the end of arrIcons reuse its last entry, so
	 * one icon checks every row: with one icon, row 3 uses arrIcons[min(3, 0)].
	 */
	static void assertRows(Activity list, String[] arrNames, int... arrIcons) {
		ListView lv = (ListView) list.findViewById(R.id.listView);
		assertEquals(arrNames.length, lv.getAdapter().getCount());
		for (int i = 0; i < arrNames.length; i++) {
			// A null convertView makes the adapter build a fresh row for each position,
			// independent of the ListView's own layout.
			android.view.View row = lv.getAdapter().getView(i, null, lv);
			assertEquals(arrNames[i], ((TextView) row.findViewById(R.id.textView)).getText().toString());
			ImageView icon = (ImageView) row.findViewById(R.id.imageView);
			assertEquals(arrIcons[Math.min(i, arrIcons.length - 1)], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void selectMessageListsSixCategoriesWithIcons() {
		assertRows(categories(), new String[] {"Anniversary", "Festivals", "Funtime", "Greetings", "Personal", "Regional"},
			R.drawable.menu_anniversary, R.drawable.menu_festival, R.drawable.menu_funtime,
			R.drawable.menu_greetings, R.drawable.menu_personal, R.drawable.menu_regional);
	}

	@Test
	public void categoryTapListsItsSubcategories() {
		CategoryListActivity list = categories();
		((ListView) list.findViewById(R.id.listView)).performItemClick(null, 1, 1);
		SubCategoryListActivity sub = next(list, SubCategoryListActivity.class);
		assertEquals("Festivals", sub.getIntent().getStringExtra("CATEGORY"));
		assertRows(sub, sub.getResources().getStringArray(R.array.Array_Festivals), R.drawable.ic_subcategory);
	}

	@Test
	public void subcategoryTapWithoutNetworkOnlyToasts() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, a tap must only show the toast and start no activity.
		shadowOf(cm).setActiveNetworkInfo(null);
		SubCategoryListActivity sub = subcategories("Anniversary");
		((ListView) sub.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		assertEquals("Internet connection not available.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(sub).getNextStartedActivity());
	}

	@Test
	public void unknownCategoryListsNone() {
		// An unknown category name must give an empty list.
		assertEquals(0, ((ListView) subcategories("Unknown").findViewById(R.id.listView)).getAdapter().getCount());
	}

	@Test
	public void mostViewedOpensFuntimeAndHomeGoesBack() {
		CategoryListActivity list = categories();
		// Most viewed opens the Funtime subcategories; Home from there starts MainActivity.
		shadowOf(list).clickMenuItem(R.id.menu_mostviewed);
		SubCategoryListActivity sub = next(list, SubCategoryListActivity.class);
		assertRows(sub, sub.getResources().getStringArray(R.array.Array_Funtime), R.drawable.ic_subcategory);
		shadowOf(sub).clickMenuItem(R.id.menu_home);
		assertEquals(MainActivity.class.getName(), shadowOf(sub).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void preferencesOpensAboutUsWhoseHeadersSwitchThePage() {
		CategoryListActivity list = categories();
		// From the category list, the preferences item opens AboutUsActivity.
		shadowOf(list).clickMenuItem(R.id.menu_preferences);
		AboutUsActivity about = next(list, AboutUsActivity.class);
		TextView page = (TextView) about.findViewById(R.id.textSample);
		assertTrue(page.getText().toString().startsWith("About Product"));
		HeaderFragment headers = (HeaderFragment) about.getFragmentManager().findFragmentById(R.id.titles);
		assertEquals(3, headers.getListAdapter().getCount());
		// Tapping the third header must replace the text in the same TextView read before, so the
		// page updates in place.
		headers.getListView().performItemClick(null, 2, 2);
		assertTrue(page.getText().toString().startsWith("Contact us"));
	}
}
