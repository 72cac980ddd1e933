/*
 * An activity that translates typed or spoken text between two languages, starting with Uzbek as
 * source and Russian as target. onCreate sets up ads, the rating prompt, the drawer menu and the
 * button listeners, while init finds the views and resize sizes them against the screen width. The
 * translate button sends the cleaned input and the codes in from and toLanguageCode to
 * AsyncTranslate, then writes the answer into the output view, which the speak, copy and share
 * buttons read. Language choices arrive through the swap button or onActivityResult, and each path
 * then calls SetSelectedLangUage so the code strings and labels match the two ModelLanguage
 * fields.
 */
package com.raltevo.uzbek_russian;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSource;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;
import java.util.Locale;

public class TranslatePage extends AppCompatActivity {

    /**
     * Request codes that onActivityResult uses to tell a speech-recognition result (10) from a
     * language-pick result (11).
     */
    public int LANGPICK = 11, RECORD_REQUEST = 10;
    Context context = this;

    EditText edtip;
    ImageView btntranslate, btnspeech, btnspeak, btncopy, btnwhatsapp;
    ImageView btnback;

    ProgressDialog progressDialog;
    TextView btndestlang;

    TextView setop;
    ImageView btnswitch;
    TextView btnslang;
    TextView labelOne, labelTwo, labelThree;

    String query;
    LinearLayout.LayoutParams layoutParams;
    /**
     * These codes are what translation and speech recognition actually use. They follow
     * sourceLanguage and targetLanguage only after SetSelectedLangUage runs, so changing a
     * ModelLanguage without that call leaves the two pairs out of step.
     */
    String from = "uz", toLanguageCode = "ru";
    ModelLanguage
            sourceLanguage = new ModelLanguage("Uzbek", "uz"),
            targetLanguage = new ModelLanguage("Russian", "ru");

    TextToSpeech tts;
    /**
     * Launch mode read from the "which" extra in onCreate. Only 3 and 1 change the screen.
     */
    int flag;
    private InterstitialAd mInterstitialAd;


    /*menu*/
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle actionBarDrawerToggle;

    TextView settitle;
    private AdView mAdView;

    RelativeLayout layopbox, layMainBox;
    LinearLayout laytop;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translate_page);
        // Hides the status bar so the layout uses the full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Initialises the IronSource SDK for interstitial, banner and offerwall units before the
        // interstitial load and the banner call below.
        IronSource.setUserId(IronSource.getAdvertiserId(getApplicationContext()));
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY",
                IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.OFFERWALL);

        loadAds();

        LinearLayout mainLayout = findViewById(R.id.adView);
        IronsourceBanner.loadBanner(this, mainLayout);




        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadAds();
        // The rating library is set to prompt from day 0 once the app has launched 3 times, with a
        // reminder interval of 2. monitor() records this launch.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .monitor();
        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);


        drawerLayout = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's home button. syncState makes the toolbar icon match
        // the drawer's current open or closed state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout
                , R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        navigationView = findViewById(R.id.navigation_view);
        navigationView.inflateHeaderView(R.layout.navigationhader);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                UserMenuSelected(item);
                // Returning false leaves the tapped item unmarked as selected. The drawer stays as
                // it is.
                return false;
            }
        });

        /*End Menu Code*/
        init();
        inittts();

        // Queues a single space on the new engine. API 21 and later need the overload that takes
        // an utterance id, and older versions use the three-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak(" ", TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
        } else {
            tts.speak(" ", TextToSpeech.QUEUE_FLUSH, null);
        }

        flag = getIntent().getIntExtra("which", 0);
        // Mode 3 fills the input with the caller's "text" extra and puts the cursor at its end.
        // Modes 3 and 1 both hide the mic button and set the title, and any other value keeps the
        // layout's defaults.
        if (flag == 3) {
            String txt = getIntent().getStringExtra("text");
            edtip.setText(txt);
            edtip.setSelection(txt.length());
            btnspeech.setVisibility(View.GONE);
            settitle.setText("Translator");
        } else if (flag == 1) {
            btnspeech.setVisibility(View.GONE);
            settitle.setText("Translator");
        }

        btntranslate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Empty input only clears the output and never calls the translator.
                if (edtip.getText().toString().length() > 0) {
                    query = edtip.getText().toString();
                    // Newlines are removed before full stops become spaces. For example,
                    // "Salom.\nQalay" becomes "Salom.Qalay" and then "Salom Qalay".
                    query = query.replace("\n", "");
                    query = query.replace(".", " ");
                    // The callback's status flag picks the path: on success the answer goes to the
                    // output view, and on failure only a retry toast is shown.
                    new AsyncTranslate(progressDialog, from,
                            toLanguageCode, query, new AsyncTranslate.OnResponse() {
                        @Override
                        public void GetAns(ModelAns modelAns, Boolean status) {
                            if (status) {
                                String ans = modelAns.getOp();
                                // The output is written at once, and the interstitial check in
                                // showAds runs 2 seconds later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAds();
                                    }
                                }, 2000);

                                setop.setText(ans);
                            } else {

                                MyUtils.Toast(context, "Try Again...");
                            }

                        }
                    }).execute();
                } else {
                    setop.setText("");
                }
            }
        });
        btnspeech.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Asks the system recognizer for up to 3 free-form results in the current source
                // language. The answer comes back to onActivityResult under RECORD_REQUEST.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, from);
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech");
                try {
                    startActivityForResult(intent, RECORD_REQUEST);
                } catch (ActivityNotFoundException a) {
                    Log.e("AAA", "Your device doesn't support Speech Recognition");
                }

            }
        });
        btnswitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both boxes are cleared so no text stays under labels that no longer match it.
                // The two models are swapped, then SetSelectedLangUage swaps the codes and labels.
                edtip.setText("");
                setop.setText("");
                ModelLanguage tmp = sourceLanguage;
                sourceLanguage = targetLanguage;
                targetLanguage = tmp;
                SetSelectedLangUage();
            }
        });
        btnspeak.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A tap while speech is playing is ignored. The engine is set to the target
                // language each time because the output text is in that language.
                if (!tts.isSpeaking()) {
                    int result = tts.setLanguage(new Locale(targetLanguage.getLang_code()));
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // An unsupported language only shows a warning, and the code still goes on
                        // to speak the text.
                        MyUtils.Toast(context, targetLanguage.getLanguage() + " Language is Not Supported");
                    }

                    String speak = setop.getText().toString();
                    if (speak.length() > 0) {
                        Log.e("AAA", "Speak : " + speak);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
                        } else {
                            tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }

                }
            }
        });
        btncopy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String txt = setop.getText().toString();
                // Copy and share do nothing while the output is empty.
                if (txt.length() > 0) {
                    MyUtils.copyClipboard(context, txt);
                }

            }
        });
        btnwhatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String txt = setop.getText().toString();
                if (txt.length() > 0) {
                    MyUtils.sharetextonWhatsApp(context, txt);
                }

            }
        });

        edtip.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // Any edit that leaves text clears the old translation, so the output can't show a
                // result for different input. Deleting everything leaves the output as it is.
                if (s.length() > 0)
                    setop.setText("");
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void loadAds() {
        IronsourceInterstitals.load_IronAds(this);
    }

    public void showAds() {
        // The counter is shared static state in IronsourceInterstitals and is checked before it is
        // incremented. With showPerClick 3, counter values 0, 3 and 6 show an ad, and 1, 2, 4 and
        // 5 do not.
        if (IronsourceInterstitals.counter % IronsourceInterstitals.showPerClick == 0) {
            IronsourceInterstitals.show_IronAds(this);
        }
        IronsourceInterstitals.counter++;
    }


    public void inittts() {
        // The engine starts asynchronously, and onInit only logs a successful start.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i == TextToSpeech.SUCCESS) {
                    Log.e("AAA", "TTS Status : " + i);
                }
            }
        });
        tts.setLanguage(Locale.getDefault());
        // The progress listener only logs start, finish and error for each utterance, and nothing
        // in the UI reacts to them.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Log.e("AAA", "TTS Status Start ");
            }

            @Override
            public void onDone(String utteranceId) {
                Log.e("AAA", "TTS Status Done");
            }

            @Override
            public void onError(String utteranceId) {
                Log.e("AAA", "TTS Status Error ");

            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every candidate is logged, but only the first one, the recognizer's best match, goes
        // into the input. performClick then runs the translate listener as if the user had tapped
        // it.
        if (requestCode == RECORD_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results != null) {
                    for (String result : results) {
                        Log.e("AAA", result);
                    }
                    String ret = results.get(0);
                    edtip.setText(ret);
                    edtip.setSelection(ret.length());
                    btntranslate.performClick();
                    Log.e("AAA", "" + results.size());
                }
            }

        } else if (requestCode == LANGPICK && resultCode == RESULT_OK) {
            // check whether data is null
            if (data != null) {
                // The "lang" extra holds a ModelLanguage. A "which" value of 0 replaces the source
                // language, and any other value replaces the target.
                ModelLanguage language = (ModelLanguage) data.getExtras().get("lang");
                String lang = language.getLanguage();
                String code = language.getLang_code();
                int key = data.getIntExtra("which", 0);
                if (key == 0)
                    sourceLanguage = language;
                else
                    targetLanguage = language;
                SetSelectedLangUage();
                Log.e("AAA", "Selected : " + lang + " : " + code);
            }
        }
    }



    /**
     * Must run before resize and before onCreate attaches listeners, since both use the views
     * found here.
     */
    public void init() {
        edtip = findViewById(R.id.edtip);

        setop = findViewById(R.id.setop);
        settitle = findViewById(R.id.settitle);

        btntranslate = findViewById(R.id.btntranslate);
        btnspeech = findViewById(R.id.btnspeech);
        btnslang = findViewById(R.id.btnlang);
        btndestlang = findViewById(R.id.btndest);
        btnswitch = findViewById(R.id.btnswitch);
        btnspeak = findViewById(R.id.btnspeak);
        btncopy = findViewById(R.id.btncopy);
        btnwhatsapp = findViewById(R.id.btnwhats);

        // One non-cancelable dialog is created here and reused by every translation request.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("wait...");
        progressDialog.setCancelable(false);

        labelOne = findViewById(R.id.t1);
        labelTwo = findViewById(R.id.t2);
        labelThree = findViewById(R.id.t3);
        layopbox = findViewById(R.id.layopbox);
        layMainBox = findViewById(R.id.layMainBox);

        resize();
    }

    /**
     * MyUtils.getParamsL is given width and height pairs, and each result is shared by every view
     * set in that block. The labels are sized here from screen width: on a 720-pixel screen,
     * labels one and two get 436 * 720 / 1080 = 290 pixels after integer division, and label three
     * gets 120 * 720 / 1080 = 80.
     */
    public void resize() {

        layoutParams = MyUtils.getParamsL(context, 1042, 500);
        layopbox.setLayoutParams(layoutParams);
        layMainBox.setLayoutParams(layoutParams);

        layoutParams = MyUtils.getParamsL(context, 320, 120);
        btnspeak.setLayoutParams(layoutParams);
        btncopy.setLayoutParams(layoutParams);
        btnwhatsapp.setLayoutParams(layoutParams);

        layoutParams = MyUtils.getParamsL(context, 436, 140);
        btnslang.setLayoutParams(layoutParams);
        btndestlang.setLayoutParams(layoutParams);

        layoutParams = MyUtils.getParamsL(context, 100, 50);
        btnswitch.setLayoutParams(layoutParams);

        layoutParams = MyUtils.getParamsL(context, 580, 150);
        btntranslate.setLayoutParams(layoutParams);

        layoutParams = MyUtils.getParamsL(context, 1080, 180);

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(436 * context.getResources().getDisplayMetrics().widthPixels / 1080
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        labelOne.setLayoutParams(labelParams);
        labelTwo.setLayoutParams(labelParams);
        labelThree.setLayoutParams(new LinearLayout.LayoutParams(120 * context.getResources().getDisplayMetrics().widthPixels / 1080
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        MyUtils.getParamsR(context, 110, 110);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the shared progress dialog as the activity is destroyed.
        progressDialog.dismiss();
    }

    /**
     * Copies both language codes into the strings used for translation and recognition, and shows
     * both language names on the two label views.
     */
    public void SetSelectedLangUage() {
        from = sourceLanguage.getLang_code();
        btnslang.setText(sourceLanguage.getLanguage());
        toLanguageCode = targetLanguage.getLang_code();
        btndestlang.setText(targetLanguage.getLanguage());
    }


    /*MEnu Methods*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle takes the home button to open or close the drawer. Other items go to
        // the default handling.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) return true;
        return super.onOptionsItemSelected(item);

    }


    /**
     * Handles drawer menu taps by item id, and an id with no matching case does nothing.
     */
    public void UserMenuSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.nav_more:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Sample+Studio&c=apps"));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                    startActivity(intent);
                }
                break;

            case R.id.nav_privacy:
                // Opens the privacy policy activity.
                startActivity(new Intent(this, policy.class));

                break;

            case R.id.nav_rate:
                // Uses the same store-app-first, https-fallback pattern, here for this app's own
                // listing, built from getPackageName().
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + getPackageName()));
                    startActivity(intent);
                }



                break;

            case R.id.nav_share:
                // Shares a fixed plain-text message through the system chooser, so the user picks
                // the receiving app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject Here");
                String shareMessage = "Uzbek-Russian Translator \n One Off The Best Online Translator + https://play.google.com/store/apps/details?id=com.raltevo.uzbek_russian";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(sendIntent, "share using"));

                break;




        }

    }

}
