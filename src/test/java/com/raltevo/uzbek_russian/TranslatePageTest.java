/*
 * Robolectric tests that drive TranslatePage through its views. Before each test, setUp points
 * AsyncTranslate at a local TranslateService, resets the shared interstitial counter and AppRate
 * singleton, and builds a fresh activity. Translations run on a background thread, so await polls
 * the progress dialog while idling the main looper before any assertion. The tests cover the
 * default setup, prefilled extras, translating and swapping languages, failure, speech input and
 * output, copy, share, the drawer items, the policy screen and the rate dialog.
 */
package com.raltevo.uzbek_russian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TranslatePageTest {

    /**
     * Static so the local server starts once and every later test reuses its URL.
     */
    static String service;
    TranslatePage page;
    ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() throws Exception {
        if (service == null) service = TranslateService.start();
        // AsyncTranslate.url and the interstitial counter are static, so they are reset here or an
        // earlier test's values would leak in.
        AsyncTranslate.url = service;
        IronsourceInterstitals.counter = 0;
        // Clears AppRate's private static singleton so each test's activity sets up its own
        // instance.
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
        page = Robolectric.buildActivity(TranslatePage.class).setup().get();
    }

    /**
     * Polls at most 100 times, 50 ms apart (about 5 seconds), while the dialog shows, idling the
     * looper so onPostExecute can run and dismiss it. It then advances two seconds so delayed
     * posted work also runs.
     */
    void await() throws Exception {
        for (int i = 0; i < 100 && page.progressDialog.isShowing(); i++) {
            Thread.sleep(50);
            looper.idle();
        }
        looper.idleFor(Duration.ofSeconds(2));
    }

    void translate(String text) throws Exception {
        page.edtip.setText(text);
        page.btntranslate.performClick();
        await();
    }

    String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void start() {
        assertEquals("Uzbek", text(page.btnslang));
        assertEquals("Russian", text(page.btndestlang));
        assertTrue(((ViewGroup) page.findViewById(R.id.adView)).getChildAt(0) instanceof IronSourceBannerLayout);
        // The IronSource stub turns ready only through loadInterstitial, so this shows the page
        // requested a load during setup.
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void extrasPrefillInput() {
        Intent intent = new Intent(page, TranslatePage.class).putExtra("which", 3).putExtra("text", "salom");
        page = Robolectric.buildActivity(TranslatePage.class, intent).setup().get();
        assertEquals("salom", text(page.edtip));
        assertEquals(View.GONE, page.btnspeech.getVisibility());
        assertEquals("Translator", text(page.settitle));
    }

    @Test
    public void translateSwapAndInterstitial() throws Exception {
        translate("Salom dunyo");
        // The local service maps salom to привет and dunyo to мир. The counter records one
        // interstitial, and the ready ad is consumed.
        assertEquals("привет мир", text(page.setop));
        assertEquals(1, IronsourceInterstitals.counter);
        assertFalse(IronSource.isInterstitialReady());
        // Editing the input clears the earlier output.
        page.edtip.setText("x");
        assertEquals("", text(page.setop));
        // Swapping clears the input and exchanges the language buttons, so the next request goes
        // from ru to uz.
        page.btnswitch.performClick();
        assertEquals("", text(page.edtip));
        assertEquals("Russian", text(page.btnslang));
        assertEquals("Uzbek", text(page.btndestlang));
        translate("спасибо");
        assertEquals("rahmat", text(page.setop));
        assertEquals(2, IronsourceInterstitals.counter);
        assertFalse(IronSource.isInterstitialReady());
    }

    @Test
    public void failedOrEmptyTranslation() throws Exception {
        // Port 1 on localhost refuses connections, so the task returns null; the page toasts Try
        // Again and counts no ad.
        AsyncTranslate.url = "http://127.0.0.1:1/";
        translate("salom");
        assertEquals("Try Again...", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(page.setop));
        assertEquals(0, IronsourceInterstitals.counter);
        page.setop.setText("old");
        // An empty input must leave the output empty even though it held text before.
        translate("");
        assertEquals("", text(page.setop));
    }

    @Test
    public void voiceInput() throws Exception {
        page.btnspeech.performClick();
        Intent speech = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        assertEquals("uz", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Feeding back a recognition result fills the input and, as the later assertion shows,
        // starts a translation without a click.
        shadowOf(page).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("kitob"))));
        assertEquals("kitob", text(page.edtip));
        await();
        assertEquals("книга", text(page.setop));
    }

    @Test
    public void languageResult() throws Exception {
        // Without a which extra the result sets the source language; with which=1 the second
        // result sets the target.
        page.onActivityResult(page.LANGPICK, Activity.RESULT_OK, new Intent().putExtra("lang", new ModelLanguage("Russian", "ru")));
        page.onActivityResult(page.LANGPICK, Activity.RESULT_OK,
                new Intent().putExtra("lang", new ModelLanguage("Uzbek", "uz")).putExtra("which", 1));
        assertEquals("Russian", text(page.btnslang));
        assertEquals("Uzbek", text(page.btndestlang));
        translate("мир");
        assertEquals("dunyo", text(page.setop));
    }

    @Test
    public void speak() throws Exception {
        translate("salom");
        page.btnspeak.performClick();
        // The page warns that Russian is unsupported but still hands the output to text-to-speech.
        assertEquals("Russian Language is Not Supported", ShadowToast.getTextOfLatestToast());
        assertEquals("привет", shadowOf(page.tts).getLastSpokenText());
    }

    @Test
    public void copy() throws Exception {
        ClipboardManager clipboard = page.getSystemService(ClipboardManager.class);
        page.btncopy.performClick();
        assertFalse(clipboard.hasPrimaryClip());
        translate("rahmat");
        page.btncopy.performClick();
        assertEquals("спасибо", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void whatsApp() throws Exception {
        translate("rahmat");
        page.btnwhatsapp.performClick();
        Intent sent = shadowOf(page).getNextStartedActivity();
        // The share intent is bound to the WhatsApp package and carries the translated text.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("спасибо", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerMenu() {
        DrawerLayout drawer = page.findViewById(R.id.drawer_layout);
        NavigationView navigation = page.findViewById(R.id.navigation_view);
        // Home opens the drawer, which slides in over time, so the test advances the clock and
        // calls computeScroll before checking that it is open.
        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        looper.idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        looper.idle();
        assertTrue(drawer.isDrawerOpen(navigation));
        Menu menu = navigation.getMenu();
        // getNextStartedActivity takes started intents in order, so each check follows its own
        // menu action.
        menu.performIdentifierAction(R.id.nav_more, 0);
        assertEquals("market://search?q=pub:Sample+Studio&c=apps", shadowOf(page).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("market://details?id=com.raltevo.uzbek_russian", shadowOf(page).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.nav_share, 0);
        // The share item wraps its SEND intent in a chooser, whose EXTRA_INTENT holds text
        // containing the store link.
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.raltevo.uzbek_russian"));
    }

    @Test
    public void privacyPolicy() {
        ((NavigationView) page.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(policy.class.getName(), intent.getComponent().getClassName());
        policy screen = Robolectric.buildActivity(policy.class, intent).setup().get();
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.policy_text), text(text));
    }

    @Test
    public void rateDialogOnThirdLaunch() {
        // setUp was the first launch and this is the second, with no dialog; the next build is the
        // third and shows it.
        Robolectric.buildActivity(TranslatePage.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        Robolectric.buildActivity(TranslatePage.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
