/*
 * Robolectric tests of the message flow against a local MessageServer started once for the class
 * with the messages in stubs/server/messages.txt. Before each test the Constants URLs are pointed
 * at that server and a MainActivity is set up for menu clicks. Message lists load in an AsyncTask,
 * so messages() idles the main looper until the list adapter appears; the pager, favourites and
 * sharing are then driven from the list it returns.
 */
package in.jalveria.funtoosh.contents;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import in.jalveria.funtoosh.CategoryListActivity;
import in.jalveria.funtoosh.MainActivity;
import in.jalveria.funtoosh.R;
import in.jalveria.funtoosh.SubCategoryListActivity;
import in.jalveria.funtoosh.misc.Constants;
import in.jalveria.funtoosh.misc.HTTPInterface;
import in.jalveria.funtoosh.web.WebViewActivity;

import java.net.ServerSocket;
import java.util.Arrays;

import messageserver.MessageServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentsTest {

	private static MessageServer m_server;
	private static String m_strServerUrl;
	private MainActivity m_main;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 asks for any free port; the URL is built from the port GetPort reports.
		m_server = new MessageServer(0, "stubs/server/messages.txt");
		m_strServerUrl = "http://localhost:" + m_server.GetPort();
	}

	@AfterClass
	public static void stopServer() {
		m_server.Stop();
	}

	@Before
	public void launch() {
		// The Constants fields are static and one test repoints m_strAllMessageUrl at a closed
		// port, so both are reset before each test. They are set directly because changing
		// m_strServerUrl would not update values already built from it.
		Constants.m_strAllMessageUrl = m_strServerUrl + "/get_all_messages";
		Constants.m_strSubmitUrl = m_strServerUrl + "/submit_message";
		m_main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the subcategory in its category's list and waits for the message list it opens. */
	private ContentsListActivity messages(String strCategory, int nSubCategory) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryListActivity.class).putExtra("CATEGORY", strCategory);
		SubCategoryListActivity sub = Robolectric.buildActivity(SubCategoryListActivity.class, intent).setup().get();
		((ListView) sub.findViewById(R.id.listView)).performItemClick(null, nSubCategory, nSubCategory);
		ContentsListActivity list = Robolectric.buildActivity(ContentsListActivity.class, shadowOf(sub).getNextStartedActivity()).setup().get();
		// Polls for up to 10 s: each idle runs whatever the load has posted to the main thread,
		// and the 20 ms sleep gives the background request time to finish. The adapter appears
		// only once loading is done.
		for (long nEnd = System.currentTimeMillis() + 10000; list.getListAdapter() == null && System.currentTimeMillis() < nEnd; SystemClock.sleep(20))
			shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(list.getListAdapter());
		// The progress dialog must be dismissed once the list is loaded.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return list;
	}

	/**
	 * Builds a fresh row for the position and reads the text of view nId.
	 */
	private static String row(ContentsListActivity list, int nPos, int nId) {
		return ((TextView) list.getListAdapter().getView(nPos, null, list.getListView()).findViewById(nId)).getText().toString();
	}

	private ContentsFragmentActivity pager(Intent intent) {
		assertEquals(ContentsFragmentActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ContentsFragmentActivity.class, intent).setup().get();
	}

	/**
	 * The pager keeps neighbouring page fragments too, so the visible page is the one whose page
	 * number equals the current item; null if none matches.
	 */
	private static View page(ContentsFragmentActivity activity) {
		int nCurrent = ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
		for (Fragment f : activity.getFragmentManager().getFragments())
			if (((ContentsPageFragment) f).getPageNumber() == nCurrent)
				return f.getView();
		return null;
	}

	private static String text(View page, int nId) {
		return ((TextView) page.findViewById(nId)).getText().toString();
	}

	@Test
	public void subcategoryListsItsMessagesNumbered() {
		ContentsListActivity list = messages("Anniversary", 0);
		// The first Anniversary subcategory holds two messages, numbered from 1.
		assertEquals(2, list.getListAdapter().getCount());
		assertEquals("1", row(list, 0, R.id.txtCounter));
		assertEquals("2", row(list, 1, R.id.txtCounter));
		assertEquals("Wishing you a very Happy Birthday! May all your dreams come true.", row(list, 0, R.id.txtMessage));
	}

	@Test
	public void subcategoryWithoutMessagesOrServerListsNothing() throws Exception {
		// The third Funtime subcategory has no messages. Then a port taken from a just-closed
		// ServerSocket has nothing listening, so the request fails and the list must still be
		// built, empty, rather than left without an adapter.
		assertEquals(0, messages("Funtime", 2).getListAdapter().getCount());
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Constants.m_strAllMessageUrl = "http://localhost:" + closed.getLocalPort() + "/get_all_messages";
		assertEquals(0, messages("Funtime", 0).getListAdapter().getCount());
	}

	@Test
	public void listRecreatedWhileLoadingShowsEachMessageOnce() {
		PausedExecutorService executor = new PausedExecutorService();
		// The paused executor holds the background work, so the first activity can be destroyed
		// while loading; runAll then lets everything queued finish.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentsListActivity.class).putExtra("SUB_CATEGORY", "Birthday");
		ActivityController<ContentsListActivity> rotated = Robolectric.buildActivity(ContentsListActivity.class, intent).setup();
		rotated.pause().stop().destroy();
		// The destroyed activity's progress dialog must not stay showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ContentsListActivity list = Robolectric.buildActivity(ContentsListActivity.class, intent).setup().get();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, list.getListAdapter().getCount());
		// GetContentsList is the one shared list, so messages added by more than one load would
		// show here as more than two entries.
		assertEquals(2, MainActivity.GetDB().GetContentsList().size());
	}

	@Test
	public void submittedMessageIsListedUnderItsSubcategory() {
		m_main.findViewById(R.id.btnSubmitMessage).performClick();
		Intent intent = shadowOf(m_main).getNextStartedActivity();
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		// The WebView must load the submit URL; the form is then posted directly with
		// HTTPInterface instead of through the page.
		assertEquals(Constants.m_strSubmitUrl, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		String strPage = new HTTPInterface().AccessDB(Constants.m_strSubmitUrl, "POST", Arrays.<NameValuePair>asList(
			new BasicNameValuePair("mm_subcategory", "Sorry"), new BasicNameValuePair("mm_message", "I am <b>sorry</b> & I mean it")));
		assertTrue(strPage.contains("submitted"));
		// The message is expected under Personal's third subcategory with its tags removed and the
		// '&' kept; URL encoding lets the '&' reach the server inside the value.
		assertEquals("I am sorry & I mean it", row(messages("Personal", 2), 0, R.id.txtMessage));
	}

	@Test
	public void pagerOpensAtTappedMessageAndMovesBothWays() {
		ContentsListActivity list = messages("Funtime", 0);
		// Tapping the second message opens the pager at it, shown as "2 of 3"; Next moves to 3,
		// and two Previous steps reach 1.
		list.getListView().performItemClick(null, 1, 1);
		ContentsFragmentActivity activity = pager(shadowOf(list).getNextStartedActivity());
		assertEquals("2 of 3", text(page(activity), android.R.id.text1));
		assertEquals(row(list, 1, R.id.txtMessage), text(page(activity), R.id.txtContentMessage));
		shadowOf(activity).clickMenuItem(R.id.menu_content_next);
		assertEquals("3 of 3", text(page(activity), android.R.id.text1));
		shadowOf(activity).clickMenuItem(R.id.menu_content_previous);
		shadowOf(activity).clickMenuItem(R.id.menu_content_previous);
		assertEquals("1 of 3", text(page(activity), android.R.id.text1));
		// Idling lets the pending menu refresh run, after which Previous is disabled on the first
		// page.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_content_previous).isEnabled());
		assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		// The action bar's home-as-up item goes back to CategoryListActivity.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(CategoryListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void favouriteIsAddedOnceShownAndRemoved() {
		// With no favourites stored, the menu item only shows a toast.
		shadowOf(m_main).clickMenuItem(R.id.menu_favorite);
		assertEquals("No favourite message is available", ShadowToast.getTextOfLatestToast());
		ContentsListActivity list = messages("Festivals", 0);
		list.getListView().performItemClick(null, 0, 0);
		ContentsFragmentActivity activity = pager(shadowOf(list).getNextStartedActivity());
		shadowOf(activity).clickMenuItem(R.id.menu_content_favorite);
		assertEquals("Message is added to favourite successfully", ShadowToast.getTextOfLatestToast());
		// A second add of the same message still shows a toast, two in all; its text is not
		// checked.
		shadowOf(activity).clickMenuItem(R.id.menu_content_favorite);
		assertEquals(2, ShadowToast.shownToastCount());

		shadowOf(m_main).clickMenuItem(R.id.menu_favorite);
		ContentsFragmentActivity favourites = pager(shadowOf(m_main).getNextStartedActivity());
		assertEquals("1 of 1", text(page(favourites), android.R.id.text1));
		assertEquals("May the festival of lights brighten your life. Happy Diwali!", text(page(favourites), R.id.txtContentMessage));
		// Removing the only favourite from its pager returns to MainActivity, and
		// PrepareFavContents then finds the table empty.
		shadowOf(favourites).clickMenuItem(R.id.menu_content_favorite);
		assertEquals(MainActivity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
		assertFalse(MainActivity.GetDB().PrepareFavContents());
	}

	@Test
	public void sendSharesTheMessageAsPlainText() {
		ContentsListActivity list = messages("Greetings", 0);
		list.getListView().performItemClick(null, 0, 0);
		ContentsFragmentActivity activity = pager(shadowOf(list).getNextStartedActivity());
		// Send starts a chooser whose wrapped intent is text/plain and carries the message text.
		shadowOf(activity).clickMenuItem(R.id.menu_content_send);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("Good Morning! Start your day with a smile.", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
