package com.dramevel.ajujitsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.PostsApiStub;

/** The message board: the list, a post and a new post, against the posts API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageBoardTest {

	private PostsApiStub api;

	@Before
	public void startPostsApi() throws IOException {
		api = new PostsApiStub(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(api.getPort()));
	}

	@After
	public void stopPostsApi() {
		api.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Waits (boundedly) for the screen's AsyncTask: its progress dialog closes in onPostExecute. */
	private static void awaitTask() throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (ShadowDialog.getLatestDialog().isShowing()) {
			assertTrue("the background task did not finish", System.currentTimeMillis() < deadline);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent)
			throws InterruptedException {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		awaitTask();
		return activity;
	}

	private static NewPostActivity submit(String subject, String message, String nickname)
			throws InterruptedException {
		NewPostActivity write = Robolectric.buildActivity(NewPostActivity.class).setup().get();
		((EditText) write.findViewById(R.id.inputSubject)).setText(subject);
		((EditText) write.findViewById(R.id.inputMessage)).setText(message);
		((EditText) write.findViewById(R.id.inputNickname)).setText(nickname);
		write.findViewById(R.id.buttonSubmitPost).performClick();
		awaitTask();
		return write;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void writeThenListThenReadAPost() throws InterruptedException {
		NewPostActivity write = submit("Kata & randori: 100%",
				"Grading on Saturday, see http://www.dojo-home.example/grading",
				"Sensei Ana");
		assertTrue(write.isFinishing());
		Intent board = shadowOf(write).getNextStartedActivity();
		assertEquals(AllPostActivity.class.getName(), board.getComponent().getClassName());

		AllPostActivity list = start(AllPostActivity.class, board);
		ListAdapter posts = list.getListAdapter();
		assertEquals(1, posts.getCount());
		Map<?, ?> row = (Map<?, ?>) posts.getItem(0);
		assertEquals("Kata & randori: 100%", row.get("post_subject"));
		assertEquals("Sensei Ana", row.get("nickname"));
		assertTrue(row.get("created_at").toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		ListView listView = list.getListView();
		listView.performItemClick(posts.getView(0, null, listView), 0, 0);
		Intent read = shadowOf(list).getNextStartedActivity();
		assertEquals(ReadPostActivity.class.getName(), read.getComponent().getClassName());
		assertEquals("1", read.getStringExtra("post_id"));

		ReadPostActivity post = start(ReadPostActivity.class, read);
		assertEquals("Kata & randori: 100%", text(post, R.id.textPost_subject));
		assertEquals("Grading on Saturday, see http://www.dojo-home.example/grading",
				text(post, R.id.textPost_text));
		assertEquals(row.get("created_at"), text(post, R.id.textCreated_at));
		assertEquals("Sensei Ana", text(post, R.id.textNickname));
		Spanned body = (Spanned) ((TextView) post.findViewById(R.id.textPost_text)).getText();
		URLSpan[] links = body.getSpans(0, body.length(), URLSpan.class);
		assertEquals(1, links.length);
		assertEquals("http://www.dojo-home.example/grading", links[0].getURL());
	}

	/** Rotates the screen while its held tasks still run, then lets them all end. */
	private static <T extends Activity> T rotate(ActivityController<T> screen,
			List<Runnable> heldTasks) throws InterruptedException {
		Activity old = screen.get();
		screen.recreate();
		// As the platform does when it destroys an activity, and Robolectric leaves out:
		// the activity's windows, its dialogs among them, close.
		WindowManagerGlobal.getInstance().closeAll(old.getActivityToken(),
				old.getClass().getName(), "Activity");
		for (Runnable task : heldTasks) {
			Thread worker = new Thread(task);
			worker.start();
			worker.join(10000);
		}
		heldTasks.clear();
		shadowOf(Looper.getMainLooper()).idle();
		return screen.get();
	}

	@Test
	public void aScreenRotatedWhileItLoadsStillEnds() throws InterruptedException {
		List<Runnable> heldTasks = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(heldTasks::add);

		ActivityController<NewPostActivity> write =
				Robolectric.buildActivity(NewPostActivity.class).setup();
		NewPostActivity sending = write.get();
		((EditText) sending.findViewById(R.id.inputSubject)).setText("Open mat");
		((EditText) sending.findViewById(R.id.inputMessage)).setText("Sunday at ten");
		((EditText) sending.findViewById(R.id.inputNickname)).setText("Ana");
		sending.findViewById(R.id.buttonSubmitPost).performClick();
		rotate(write, heldTasks);
		assertTrue(sending.isFinishing());

		AllPostActivity list =
				rotate(Robolectric.buildActivity(AllPostActivity.class).setup(), heldTasks);
		assertEquals(1, list.getListAdapter().getCount());

		ReadPostActivity post = rotate(Robolectric.buildActivity(ReadPostActivity.class,
				new Intent().putExtra("post_id", "1")).setup(), heldTasks);
		assertEquals("Open mat", text(post, R.id.textPost_subject));
	}

	@Test
	public void aRefusedPostKeepsTheForm() throws InterruptedException {
		NewPostActivity write = submit("Open mat", "Sunday at ten", "");
		assertFalse(write.isFinishing());
		assertNull(shadowOf(write).getNextStartedActivity());
	}

	@Test
	public void aBoardWithoutPostsIsEmpty() throws InterruptedException {
		assertEquals(0, start(AllPostActivity.class, null).getListAdapter().getCount());
	}

	@Test
	public void anUnknownPostLeavesTheFieldsEmpty() throws InterruptedException {
		submit("Open mat", "Sunday at ten", "Ana");
		ReadPostActivity post = start(ReadPostActivity.class,
				new Intent().putExtra("post_id", "2"));
		assertEquals("", text(post, R.id.textPost_subject));
		assertEquals("", text(post, R.id.textPost_text));
		assertEquals("", text(post, R.id.textCreated_at));
		assertEquals("", text(post, R.id.textNickname));
	}

	@Test
	public void noServerGivesAnEmptyBoard() throws InterruptedException {
		api.stop();
		assertEquals(0, start(AllPostActivity.class, null).getListAdapter().getCount());
	}
}
