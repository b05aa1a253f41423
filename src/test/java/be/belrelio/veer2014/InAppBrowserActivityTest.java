/*
 * Checks the in-app browser activity under Robolectric. Started with a VIEW intent, it must show
 * one browser fragment whose WebView loaded the intent's uri, and it must become the current
 * activity. A recreation must keep the same fragment instance, while a new activity set up from
 * saved state gets a new fragment that still loads the uri.
 */
package be.belrelio.veer2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;

import be.belrelio.veer2014.webview.InAppBrowserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InAppBrowserActivityTest {
	private static final Intent VIEW = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/news"));

	/**
	 * The one browser fragment in the container, after checking that its WebView loaded the uri.
	 */
	private static Fragment browser(InAppBrowserActivity activity) {
		// The container must have exactly one child, so a recreation that added a second browser
		// would fail here.
		ViewGroup container = (ViewGroup) activity.findViewById(2131099662);
		assertEquals(1, container.getChildCount());
		Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("browser_fragment");
		assertTrue(fragment instanceof InAppBrowserFragment);
		WebView webView = (WebView) ((ViewGroup) fragment.getView()).getChildAt(0);
		assertEquals("https://example.org/news", shadowOf(webView).getLastLoadedUrl());
		return fragment;
	}

	@Test
	public void showsTheUriAndKeepsOneBrowserAcrossRecreationAndRestore() {
		ActivityController<InAppBrowserActivity> controller = Robolectric.buildActivity(InAppBrowserActivity.class, VIEW).setup();
		Fragment fragment = browser(controller.get());
		assertSame(controller.get(), MainApplication.getCurrentActivity());

		controller.recreate();
		// After recreate, the fragment manager must hand back the very same fragment rather than
		// add another one.
		assertSame(fragment, browser(controller.get()));

		Bundle saved = new Bundle();
		controller.saveInstanceState(saved).pause().stop().destroy();
		ActivityController<InAppBrowserActivity> restored = Robolectric.buildActivity(InAppBrowserActivity.class, VIEW).setup(saved);
		assertNotSame(fragment, browser(restored.get()));
	}
}
