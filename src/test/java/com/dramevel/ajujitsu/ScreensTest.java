package com.dramevel.ajujitsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's other screens, each started as the manifest and the buttons join them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
			MainActivity.class, AboutUsActivity.class, CalendListActivity.class,
			CalendMondayActivity.class, CalendTuesdayActivity.class,
			CalendWednesdayActivity.class, CalendThursdayActivity.class,
			CalendFridayActivity.class, CalendSaturdayActivity.class,
			EventsCalendarActivity.class, AllPostActivity.class,
			ReadPostActivity.class, NewPostActivity.class,
			DemoClassRequestSentActivity.class, SocialFaceBActivity.class,
			SocialMySpaceActivity.class, SocialTwitterActivity.class);

	/** The board screens ask the posts API: point them at a closed port so they fail at once. */
	@Before
	public void noPostsApi() throws IOException {
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
	}

	@After
	public void clearProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static Activity start(Class<? extends Activity> screen) {
		return Robolectric.buildActivity(screen,
				new Intent().putExtra("post_id", "1")).setup().get();
	}

	/** Clicks the view and returns the screen it started, which the manifest must register. */
	private static String opens(Activity activity, int id) {
		activity.findViewById(id).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull(activity.getClass().getSimpleName() + " started nothing", next);
		assertNotNull(next + " not registered",
				activity.getPackageManager().resolveActivity(next, 0));
		return next.getComponent().getClassName();
	}

	/** The raw text resources are UTF-8. */
	private static ByteArrayInputStream utf8(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The WebView loaded a page ending so, and a link followed in it stays in it. */
	private static void assertWebView(Activity activity, int id, String page) {
		WebView webView = (WebView) activity.findViewById(id);
		assertTrue(shadowOf(webView).getLastLoadedUrl(),
				shadowOf(webView).getLastLoadedUrl().endsWith(page));
		String link = "http://www.dojo-site.example/more.html";
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
		assertEquals(link, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void launcherOpensTheMainMenu() {
		Intent launcher = new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dramevel.ajujitsu");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		assertEquals(MainActivity.class.getName(), info.activityInfo.name);

		Activity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		assertEquals(AboutUsActivity.class.getName(), opens(main, R.id.ButtonAbout));
		assertEquals(CalendListActivity.class.getName(), opens(main, R.id.ButtonCalend));
		assertEquals(EventsCalendarActivity.class.getName(), opens(main, R.id.ButtonEvents));
		assertEquals(AllPostActivity.class.getName(), opens(main, R.id.ButtonWall));
	}

	@Test
	public void aboutUsShowsTheAboutText() throws IOException {
		Activity about = start(AboutUsActivity.class);
		assertTrue(text(about, R.id.TextView_AboutText).startsWith(
				"About us\n\nOur dojo teaches traditional ju-jitsu"));
		assertEquals("Técnica y defensa\n",
				((AboutUsActivity) about).inputStreamToString(utf8("Técnica y defensa")));
	}

	@Test
	public void weeklyScheduleOpensTheSixDays() {
		Activity list = start(CalendListActivity.class);
		assertEquals(CalendMondayActivity.class.getName(), opens(list, R.id.ButtonMonday));
		assertEquals(CalendTuesdayActivity.class.getName(), opens(list, R.id.ButtonTuesday));
		assertEquals(CalendWednesdayActivity.class.getName(), opens(list, R.id.ButtonWednesday));
		assertEquals(CalendThursdayActivity.class.getName(), opens(list, R.id.ButtonThursday));
		assertEquals(CalendFridayActivity.class.getName(), opens(list, R.id.ButtonFriday));
		assertEquals(CalendSaturdayActivity.class.getName(), opens(list, R.id.ButtonSaturday));
	}

	@Test
	public void eachDayLoadsItsSchedule() {
		assertWebView(start(CalendMondayActivity.class), R.id.SheduleWebView, "/schedule_monday.html");
		assertWebView(start(CalendTuesdayActivity.class), R.id.SheduleWebView, "/schedule_tuesday.html");
		assertWebView(start(CalendWednesdayActivity.class), R.id.SheduleWebView, "/schedule_wednesday.html");
		assertWebView(start(CalendThursdayActivity.class), R.id.SheduleWebView, "/schedule_thursday.html");
		assertWebView(start(CalendFridayActivity.class), R.id.SheduleWebView, "/schedule_friday.html");
		assertWebView(start(CalendSaturdayActivity.class), R.id.SheduleWebView, "/schedule_saturday.html");
	}

	@Test
	public void eventsCalendarLoadsTheEventsPage() {
		assertWebView(start(EventsCalendarActivity.class), R.id.EventsCalendarWebView, "/events.html");
	}

	@Test
	public void demoRequestSentShowsTheMessageAndGoesHome() throws IOException {
		Activity sent = start(DemoClassRequestSentActivity.class);
		assertTrue(text(sent, R.id.TextView_free_demo_message).startsWith(
				"Thank you! Your demo class request has been sent.\n"));
		assertEquals("¡Gracias!\nClase de prueba\n", ((DemoClassRequestSentActivity) sent)
				.inputStreamToString(utf8("¡Gracias!\r\nClase de prueba")));
		assertEquals(MainActivity.class.getName(), opens(sent, R.id.buttonHome));
	}

	@Test
	public void socialScreensLoadTheirPages() {
		Activity faceb = start(SocialFaceBActivity.class);
		assertWebView(faceb, R.id.SharedWebView, "https://m.facebook.com/example.dojo.page");
		Activity insta = start(SocialMySpaceActivity.class);
		assertWebView(insta, R.id.SharedWebView, "http://instagram.com/example_instructor");
		Activity twitter = start(SocialTwitterActivity.class);
		assertWebView(twitter, R.id.SharedWebView, "https://mobile.twitter.com/example_dojo");

		// A social screen's own button opens nothing.
		faceb.findViewById(R.id.ButtonFaceb).performClick();
		insta.findViewById(R.id.ButtonInsta).performClick();
		twitter.findViewById(R.id.ButtonTwitter).performClick();
		assertNull(shadowOf(faceb).getNextStartedActivity());
		assertNull(shadowOf(insta).getNextStartedActivity());
		assertNull(shadowOf(twitter).getNextStartedActivity());
	}

	@Test
	public void socialBarOnEveryScreen() {
		int[] buttons = { R.id.ButtonFaceb, R.id.ButtonTwitter, R.id.ButtonInsta };
		Class<?>[] pages = { SocialFaceBActivity.class, SocialTwitterActivity.class,
				SocialMySpaceActivity.class };
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = start(screen);
			for (int b = 0; b < buttons.length; b++) {
				if (pages[b] != screen) {
					assertEquals(screen.getSimpleName(), pages[b].getName(),
							opens(activity, buttons[b]));
				}
			}
			activity.findViewById(R.id.ButtonUrl).performClick();
			Intent dojo = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, dojo.getAction());
			assertTrue(screen.getSimpleName(), dojo.getDataString()
					.matches("http://www\\.dojo-(home|site)\\.example/"));
			activity.findViewById(R.id.ButtonPowered).performClick();
			Intent developer = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, developer.getAction());
			assertTrue(screen.getSimpleName(), developer.getDataString()
					.matches("http://www\\.app-(developer|studio)\\.example/"));
		}
	}

	@Test
	public void optionsMenuOnEveryScreen() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = start(screen);
			Menu menu = shadowOf(activity).getOptionsMenu();
			assertNotNull(screen.getSimpleName(), menu);
			menu.performIdentifierAction(R.id.home_menu_item, 0);
			assertEquals(screen.getSimpleName(), MainActivity.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			menu.performIdentifierAction(R.id.disclaimer_menu_item, 0);
			assertEquals(screen.getSimpleName(), AboutUsActivity.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
