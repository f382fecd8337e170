/*
 * Settings screen that applies a saved color theme before inflating its layout, then lets the user
 * pick a Dhivehi font, an Arabic font, a theme and four text sizes, saving each choice in shared
 * preferences. The three spinners share onItemSelected, which writes the chosen font file or theme
 * name to the default preferences and the chosen position to the MVZIKR_PREFS file so onCreate can
 * restore it. A theme pick after the first spinner callback restarts the activity, so onCreate
 * runs again and applies the new theme. Four seek bars turn progress into a size by adding a fixed
 * offset, preview it on a sample paragraph and store it; onResume reads the stored sizes back and
 * sets each bar's progress and maximum. Buttons open an intro screen, the store page, a share
 * chooser, a bulleted sources dialog and a feedback dialog that mails the typed text with device
 * details.
 */
package com.norvenia.dailyazkar;

import adrt.ADRTLogCatReader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.elvelor.ThaanaTextWatcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Implements OnItemSelectedListener so that one callback, onItemSelected, serves all three
 * spinners; it tells them apart by the id of the AdapterView it is given.
 */
public class SettingsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
	/**
	 * About-section views; each gets the typewriter face in onCreate, version shows the package
	 * versionName and update shows the last install or update day with its month abbreviation
	 * replaced.
	 */
	private TextView adhaahama, isdhaaru, update, version;
	private Button  rate, sources, report, share, help;
	/**
	 * Theme name read from the default preferences under MYTHEMES; a missing or unknown value
	 * falls through to the plain AppTheme.
	 */
	private String themename;
	private TextView mTitle, arabParagraph, headerParagraph, refParagraph, dhiParagraph;
	/**
	 * Size sliders for the header, Arabic, Dhivehi and reference samples; each bar's progress is
	 * the size minus that bar's offset constant, so progress 0 is the smallest size.
	 */
	private SeekBar arab, header, dhi, ref;
	/**
	 * Labels that show the current size as a number, kept in step with the samples by HeaderView,
	 * ArabView, DhiView and RefView.
	 */
	private TextView headerProgress, arabProgress, dhiProgress, refProgress;
	private TextView textHeader, textRef, textDhi, textArab;
	/**
	 * Dhivehi font, Arabic font and theme pickers, in that order; their positions are saved under
	 * userChoiceSpinner, userChoiceSpinner2 and userChoiceSpinner3.
	 */
	private Spinner spinner, spinner2, spinner3;
	/**
	 * Reassigned before each use; the spinner positions are read from and committed to the
	 * MVZIKR_PREFS file.
	 */
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;

	private TextView  themeV;
	/**
	 * Divisor in the setMax calls of onResume; with 1, each unit of progress is one unit of text
	 * size.
	 */
	int step = 1;
	/**
	 * Sizes loaded in onResume, with fallbacks 28, 30, 20 and 20 when nothing has been stored yet.
	 */
	int headerFontSize, dhiFontSize, arabFontSize, refFontSize;
	private TextView dhivehi;
	private TextView arabic;

	/**
	 * Five identical sample strings, so the rows of the Arabic font spinner differ only by
	 * typeface and size; the index order must match the MYFONT mapping in onItemSelected.
	 */
	private static final String[] arabfonts = {"\u0644\u0622 \u0627\u0650\u0644\u064e\u0647\u064e \u0627\u0650\u0644\u0651\u0627 \u0627\u0644\u0644\u0651\u0647\u064f \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064c \u0631\u064e\u0633\u064f\u0648\u064f\u0644 \u0627\u0644\u0644\u0651\u0647\u0650","\u0644\u0622 \u0627\u0650\u0644\u064e\u0647\u064e \u0627\u0650\u0644\u0651\u0627 \u0627\u0644\u0644\u0651\u0647\u064f \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064c \u0631\u064e\u0633\u064f\u0648\u064f\u0644 \u0627\u0644\u0644\u0651\u0647\u0650","\u0644\u0622 \u0627\u0650\u0644\u064e\u0647\u064e \u0627\u0650\u0644\u0651\u0627 \u0627\u0644\u0644\u0651\u0647\u064f \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064c \u0631\u064e\u0633\u064f\u0648\u064f\u0644 \u0627\u0644\u0644\u0651\u0647\u0650","\u0644\u0622 \u0627\u0650\u0644\u064e\u0647\u064e \u0627\u0650\u0644\u0651\u0627 \u0627\u0644\u0644\u0651\u0647\u064f \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064c \u0631\u064e\u0633\u064f\u0648\u064f\u0644 \u0627\u0644\u0644\u0651\u0647\u0650","\u0644\u0622 \u0627\u0650\u0644\u064e\u0647\u064e \u0627\u0650\u0644\u0651\u0627 \u0627\u0644\u0644\u0651\u0647\u064f \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064c \u0631\u064e\u0633\u064f\u0648\u064f\u0644 \u0627\u0644\u0644\u0651\u0647\u0650"};
	/**
	 * Three labels whose order matches the typeface branches in dhiFontAdapter and the DHIFONT
	 * mapping in onItemSelected.
	 */
	private static final String[] dhifonts = {"\u0787\u07ac\u0789\u07b0\u0788\u07a9 \u0793\u07a6\u0787\u07a8\u0795\u07b0\u0783\u07a6\u0787\u07a8\u0793\u07a6\u0783","\u0787\u07ac\u0789\u07b0\u0788\u07a9 \u0788\u07a6\u0780\u07a9\u078b\u07aa","\u078a\u07a6\u0783\u07aa\u0789\u07a7",};
	private static final int progressArab = 21;  //min and default progress for ArabView only
	/**
	 * Offset added to the Dhivehi bar's progress: progress 0 gives size 19.
	 */
	private static final int progressDhi = 19;
	private static final int progressRef = 13; //min and default progress for RefView only
	/**
	 * Offset added to the header bar's progress: progress 0 gives size 21.
	 */
	private static final int progressHeader = 21;
	/**
	 * Bounds for the setMax calls in onResume: header and Arabic get (60 - 21) / 1 = 39, Dhivehi
	 * (60 - 19) = 41 and reference (60 - 13) = 47; since each bound equals that bar's offset,
	 * every bar tops out at size 60.
	 */
	int max = 60, min = 19, min2 = 21, min3 =13;
	/**
	 * Eight theme labels; position i maps in onItemSelected to AppTheme, AppThemeRed,
	 * AppThemePink, AppThemeBlue, AppThemeGreen, AppThemeCyan, AppThemeYellow and AppThemeGrey,
	 * the same names onCreate checks.
	 */
	private static final String[] themes = {"\u078b\u07a6\u0782\u0784\u07aa \u0786\u07aa\u078d\u07a6", "\u0783\u07a6\u078c\u07b0 \u0786\u07aa\u078d\u07a6", "\u078a\u07a8\u0794\u07a7\u078c\u07ae\u0781\u07a8 \u0786\u07aa\u078d\u07a6", "\u0782\u07ab \u0786\u07aa\u078d\u07a6", "\u078a\u07ac\u0780\u07a8 \u0786\u07aa\u078d\u07a6", "\u0788\u07a8\u078d\u07aa\u0782\u07ab \u0786\u07aa\u078d\u07a6", "\u0783\u07a9\u0782\u078b\u07ab \u0786\u07aa\u078d\u07a6", "\u0787\u07a6\u0785\u07a8 \u0786\u07aa\u078d\u07a6"};
	/**
	 * Instance field, so every new instance, including the one created by a theme restart, starts
	 * at true again; the restored selection then only clears it and does not restart in a loop.
	 */
	boolean first_trigger = true;

	/**
	 * Order matters here: setTheme must run before setContentView so the inflated views take the
	 * chosen theme. After that the method styles the views, wires the buttons, builds the three
	 * spinners and restores their saved positions, shows the minimum sizes, and attaches the
	 * slider listeners; onResume runs next and applies the stored sizes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		// Compared against the exact strings that onItemSelected writes for the theme spinner; any
		// other value, including the default, takes the final else branch.
		themename = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("MYTHEMES", "AppTheme");

		if (themename.equals("AppThemeRed")){
			setTheme(R.style.AppThemeRed);}
		else if(themename.equals("AppThemePink")) {
			setTheme(R.style.AppThemePink);}
		else if(themename.equals("AppThemeBlue")) {
			setTheme(R.style.AppThemeBlue);}
		else if(themename.equals("AppThemeGreen")) {
			setTheme(R.style.AppThemeGreen);}
		else if(themename.equals("AppThemeCyan")) {
			setTheme(R.style.AppThemeCyan);}
		else if(themename.equals("AppThemeYellow")) {
			setTheme(R.style.AppThemeYellow);}
		else if(themename.equals("AppThemeGrey")) {
			setTheme(R.style.AppThemeGrey);}
		else {
			setTheme(R.style.AppTheme);}

		setContentView(R.layout.activity_settings);

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// The title comes from the custom appName view below, so the action bar's own title is
		// hidden; the up arrow enabled here is handled as android.R.id.home in
		// onOptionsItemSelected.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		final TextView appName = findViewById(R.id.appName);
		final Typeface font3 = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
		appName.setText(R.string.app_settings);
		appName.setTypeface(font3);

		// Typefaces
		final Typeface mvTypewriter = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
		// Used only for the Arabic sample paragraph; the other labels here use the typewriter
		// face.
		final Typeface udthmanTN1Ver10 = Typeface.createFromAsset(getAssets(), "fonts/UthmanTN1Ver10.otf");
		// Initiate objects
		isdhaaru = findViewById(R.id.isdhaaru);
		version = findViewById(R.id.version);
		adhaahama = findViewById(R.id.adhaahama);
		update = findViewById(R.id.update);
		help = findViewById(R.id.help);
		rate = findViewById(R.id.rate);
		sources = findViewById(R.id.sources);
		share = findViewById(R.id.share);
		report = findViewById(R.id.report);
		mTitle=findViewById(R.id.tvTitle);

		mTitle.setTypeface(mvTypewriter);
		isdhaaru.setTypeface(mvTypewriter);
		version.setTypeface(mvTypewriter);
		adhaahama.setTypeface(mvTypewriter);
		update.setTypeface(mvTypewriter);
		help.setTypeface(mvTypewriter);
		rate.setTypeface(mvTypewriter);
		sources.setTypeface(mvTypewriter);
		share.setTypeface(mvTypewriter);
		report.setTypeface(mvTypewriter);
		// If the package lookup fails, the exception is ignored and version keeps the text from
		// the layout.
		try {
			String verision =  getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			version.setText(verision);
		} catch (PackageManager.NameNotFoundException e) {
		}

		try {
			// lastUpdateTime is milliseconds since the epoch of the latest install or update, so
			// the label changes after each update.
			long installedTime  = getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;

			// With no locale given, MMM follows the device's default locale; only when that
			// produces English three-letter abbreviations do the pairs below match, and otherwise
			// the formatted text passes through unchanged.
			SimpleDateFormat simpler = new SimpleDateFormat("dd MMM y");
			simpler.setTimeZone(TimeZone.getDefault());
			String dateInfo = simpler.format(new Date(installedTime));

			// Flat find/replace pairs: even indexes hold English month abbreviations and odd
			// indexes their replacements; every find is three letters and none is a prefix of
			// another, so at most one can match at a given position.
			String [] actual={"Jan","\u0796\u07a6\u0782\u07a6\u0788\u07a6\u0783\u07a9","Feb","\u078a\u07ac\u0784\u07aa\u0783\u07aa\u0788\u07a6\u0783\u07a9","Mar","\u0789\u07a7\u0783\u07a8\u0797\u07aa","Apr","\u0787\u07ac\u0795\u07b0\u0783\u07a9\u078d\u07aa","May","\u0789\u07ac\u0787\u07a8","Jun","\u0796\u07ab\u0782\u07b0","Jul","\u0796\u07aa\u078d\u07a6\u0787\u07a8","Aug","\u0787\u07ae\u078e\u07a6\u0790\u07b0\u0793\u07b0","Sep","\u0790\u07ac\u0795\u07b0\u0793\u07ac\u0789\u07b0\u0784\u07a6\u0783","Oct","\u0787\u07ae\u0786\u07b0\u0793\u07ab\u0784\u07a6\u0783","Nov","\u0782\u07ae\u0788\u07ac\u0789\u07b0\u0784\u07a6\u0783","Dec","\u0791\u07a8\u0790\u07ac\u0789\u07b0\u0784\u07a6\u0783" };
			// Any exception in this block, including the IllegalArgumentException for an unpaired
			// array, is swallowed, and update keeps its layout text.
			String result = simultaneousReplaceLongest(dateInfo,actual);
			update.setText(result);

		}
		catch (Exception e) {
		}

		// Sets IsFirstTimeLaunch back to true in the snow-intro-slider2 file and then opens
		// WelcomeActivity.
		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				final String MYPREFERENCES = "snow-intro-slider2" ;
				SharedPreferences sp = getSharedPreferences(MYPREFERENCES, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				// commit() writes synchronously, so the flag is already stored before
				// startActivity launches the next screen.
				editor.putBoolean("IsFirstTimeLaunch", true);
				editor.commit();

				Intent openpage = new Intent(SettingsActivity.this, WelcomeActivity.class);
				startActivity(openpage);
			}
		});


		// Rate
		rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Rate our app with the user
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				// The market: URI is handled by an installed store app; if none is registered,
				// startActivity throws ActivityNotFoundException and the catch opens the http
				// store page instead.
				Intent openpage = new Intent(Intent.ACTION_VIEW, uri);
				// NO_HISTORY drops the store page from the back stack once the user leaves it;
				// NEW_DOCUMENT together with MULTIPLE_TASK opens it as its own task instead of on
				// top of this one.
				openpage.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					startActivity(openpage);
				} catch (ActivityNotFoundException e) {
					// The fallback intent carries none of the flags above, so it opens in the
					// normal way.
					uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
			}
		});

		// Share
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Share with user

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// The text is a fixed line plus the store link built from this app's package name,
				// so it stays correct if the package name changes.
				String sharethis = "Hey check out this new app.\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
				sendIntent.putExtra(Intent.EXTRA_TEXT, sharethis);
				// createChooser shows the target picker on every share, even when the user has set
				// a default app for ACTION_SEND.
				startActivity(Intent.createChooser(sendIntent, "Share via"));
			}
		});

		// Sources
		sources.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is created empty and receives the inflated sources_dialog layout
				// through setView just before show().
				final AlertDialog dialog = new AlertDialog.Builder(v.getContext()).create();
				// Pass null as the parent view because its going in the dialog layout
				LayoutInflater inflater = getLayoutInflater();
				View dialoglayout = inflater.inflate(R.layout.sources_dialog, null);


				final Typeface font = Typeface.createFromAsset(getAssets(),"fonts/MVTypewriter.ttf");
				final TextView mTitle2 = dialoglayout.findViewById(R.id.mTitle);
				final TextView mSources = dialoglayout.findViewById(R.id.mSources);
				final Button cancel = dialoglayout.findViewById(R.id.cancel);

				mTitle2.setTypeface(font);
				mSources.setTypeface(font);
				cancel.setTypeface(font);

				// Split the string into array
				final String str = getString(R.string.sources);
				// Each newline in the sources string becomes its own bulleted line.
				final String[] arr = str.split("\\n");

				// Gap between bullet and text: 10 dp times the screen density, for example 20 px
				// at density 2.0; the cast drops any fraction.
				int px =  (int)dp(10);

				final SpannableStringBuilder result = new SpannableStringBuilder();
				// A newline goes between lines but not after the last, so "A\nB" gives two
				// bulleted paragraphs and no empty trailing one; BulletSpan acts per paragraph,
				// which is why the separators are put back.
				for (int i = 0; i < arr.length; i++) {
					final SpannableString ss = new SpannableString(arr[i]);
					ss.setSpan(new BulletSpan(px), 0, arr[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					result.append(ss);
					if (i + 1 < arr.length)
						result.append("\n");
				}
				mSources.setText(result);

				// Button onClick
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.setView(dialoglayout);
				// windowAnimations is set on the window attributes before show(), so the dialog's
				// enter and exit use DialogAnimation.
				dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
				dialog.show();

			}
		});

		// Report me
		report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Feedback dialog: typed text plus device details are sent by mail, with a switch
				// that toggles the input between Dhivehi and English entry.
				final AlertDialog dialog = new AlertDialog.Builder(view.getContext()).create();
				final LayoutInflater inflater = getLayoutInflater();
				final View dialoglayout = inflater.inflate(R.layout.custom_dialog, null);

				// System details
				final String versionRelease = Build.VERSION.RELEASE;
				final String phoneBrand = Build.MANUFACTURER;
				final String phoneModel = Build.PRODUCT;
				// A single watcher instance, so the switch can remove and re-add the same object
				// instead of stacking several.
				final ThaanaTextWatcher dww = new ThaanaTextWatcher();

				// Fonts
				final Typeface font = Typeface.createFromAsset(getAssets(),"fonts/MVTypewriter.ttf");
				final TextView mTitle2 = dialoglayout.findViewById(R.id.mTitle);
				final EditText text = dialoglayout.findViewById(R.id.editMe);
				final Button submit = dialoglayout.findViewById(R.id.submit);
				final Button cancel = dialoglayout.findViewById(R.id.cancel);
				final Switch s = dialoglayout.findViewById(R.id.lang_switch);
				mTitle2.setTypeface(font);
				text.setTypeface(font);
				submit.setTypeface(font);
				cancel.setTypeface(font);
				// Checked means English: the watcher is removed, direction becomes left-to-right
				// and the system sans-serif face is used; unchecked restores the watcher,
				// right-to-left and the typewriter face. The field is cleared on every toggle, so
				// typed text is lost when switching.
				s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked) {

							text.removeTextChangedListener(dww);
							text.setTextDirection(View.TEXT_DIRECTION_LTR);
							text.setText("");
							text.setHint("Type here");
							text.setTypeface(Typeface.SANS_SERIF);
							Toast.makeText(
									getApplicationContext(),
									"Switched to English", Toast.LENGTH_LONG)
									.show();

						} else {
							// Added back here because the checked branch removed it; without this,
							// switching back would leave Dhivehi entry without the watcher.
							text.addTextChangedListener(dww);
							text.setTextDirection(View.TEXT_DIRECTION_RTL);
							text.setText("");
							text.setHint("\u0789\u07a8\u078c\u07a6\u0782\u07aa\u078e\u07a6\u0787\u07a8 \u078d\u07a8\u0794\u07aa\u0787\u07b0\u0788\u07a7");
							text.setTypeface(font);
							Toast.makeText(
									getApplicationContext(),
									"Switched back to Dhivehi", Toast.LENGTH_LONG)
									.show();
						}
					}
				});

				// Add the thaanawatcher
				text.addTextChangedListener(dww);

				// Button onClick
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				// Button onClick
				submit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {

							// First attempt targets one mail app's compose activity by explicit
							// class name; if that app is not installed, startActivity throws and
							// the catch branch builds a generic intent instead.
							Intent email = new Intent(Intent.ACTION_SENDTO);
							email.setType("plain/text");
							email.setData(Uri.parse(TextUtils.join(",", new String[]{"feedback@mail.example"})));
							email.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
							email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
							if (text != null) {
								email.putExtra(Intent.EXTRA_SUBJECT,
										"Mv Zikuru Review");
							}
							if (text != null) {
								// The body holds, in this order: the typed text,
								// four newlines, a dotted separator, then Android version, Brand
								// (Build.MANUFACTURER) and Model (Build.PRODUCT), one per line.
								email.putExtra(
										Intent.EXTRA_TEXT,
										text.getText().toString() + "\n\n\n\n.....................................\nAndroid Version: "
												+ versionRelease + "\nBrand: " + phoneBrand + "\nModel: " + phoneModel);
							}
							// The dialog is dismissed only after startActivity returns, so a throw
							// skips straight to the catch branch, which dismisses it itself.
							startActivity(email);

							// cancel the dialog
							dialog.dismiss();

						} catch (Exception e) {
							// Fallback: a generic ACTION_SEND with any MIME type, started only
							// when resolveActivity finds a handler; with no handler nothing opens,
							// yet the dialog still closes.
							final Intent email = new Intent(Intent.ACTION_SEND);
							email.setType("*/*");
							email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
							if (text != null) {
								email.putExtra(Intent.EXTRA_SUBJECT,
										"Mv Zikuru Review");
							}
							if (text != null) {
								email.putExtra(
										Intent.EXTRA_TEXT,
										text.getText().toString() + "\n\n\n\n.....................................\nAndroid Version: "
												+ versionRelease + "\nBrand: " + phoneBrand + "\nModel: " + phoneModel);
							}
							if (email.resolveActivity(getPackageManager()) != null) {
								startActivity(email);
							}

							// cancel the dialog
							dialog.dismiss();
						}
					}
				});
				dialog.setView(dialoglayout);
				dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
				dialog.show();
			}
		});


		// Heading for the size section; setTextSize(22) is in sp, so it follows the user's font
		// scale.
		mTitle.setText("\u0787\u07ac\u0789\u07b0\u0788\u07a9 \u079b\u07a8\u0786\u07aa\u0783\u07aa\u07aa \u0787\u07ac\u0795\u07a7\u0787\u07a8 \u0784\u07ac\u0780\u07ad");
		mTitle.setTextSize(22);



		//Seekbars
		header = findViewById(R.id.seekBar3);
		// Each of the four groups that follow binds a bar, a label showing the numeric size and a
		// right-to-left sample paragraph that previews the size.
		headerProgress = findViewById(R.id.progress3);
		headerParagraph = findViewById(R.id.textParagraph3);
		headerParagraph.setTextDirection(View.TEXT_DIRECTION_RTL);
		headerParagraph.setText("\u0783\u07af\u078b\u07a6 \u0788\u07a9\u0787\u07b0\u078d\u07a7\u0787\u07a8\u0783\u07aa \u0786\u07a8\u0794\u07a7 \u078b\u07aa\u07a2\u07a7");
		headerParagraph.setTypeface(mvTypewriter, Typeface.BOLD);
		textHeader = findViewById(R.id.activity_settingsTextView3);
		textHeader.setTextDirection(View.TEXT_DIRECTION_RTL);
		textHeader.setTypeface(mvTypewriter);

		arab = findViewById(R.id.seekBar4);
		arabProgress = findViewById(R.id.progress4);
		arabParagraph = findViewById(R.id.textParagraph4);
		arabParagraph.setTextDirection(View.TEXT_DIRECTION_RTL);
		arabParagraph.setText("\u0630\u064e\u0647\u064e\u0628\u064e \u0627\u0644\u0638\u0651\u064e\u0645\u064e\u0623\u064f \u0648\u064e\u0627\u0628\u0652\u062a\u064e\u0644\u0651\u064e\u062a\u0652 \u0627\u0644\u0652\u0639\u064f\u0631\u064f\u0648\u0642\u064f \u0648\u064e\u062b\u064e\u0628\u064e\u062a\u064e \u0627\u0644\u0652\u0623\u064e\u062c\u0652\u0631\u064f \u0625\u0650\u0646\u0652 \u0634\u064e\u0627\u0621\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u064f");
		// The Arabic sample uses the Uthman face, unlike the other three samples, which use the
		// typewriter face.
		arabParagraph.setTypeface(udthmanTN1Ver10);
		textArab = findViewById(R.id.activity_settingsTextView4);
		textArab.setTextDirection(View.TEXT_DIRECTION_RTL);
		textArab.setTypeface(mvTypewriter);

		dhi = findViewById(R.id.seekBar5);
		dhiProgress = findViewById(R.id.progress5);
		dhiParagraph = findViewById(R.id.textParagraph5);
		dhiParagraph.setTextDirection(View.TEXT_DIRECTION_RTL);
		dhiParagraph.setText("\u0789\u07a7\u0782\u07a6\u0787\u07a9: \u200e\ufdf2\u200e\u078e\u07ac \u0788\u07a7\u078e\u07a8\u078a\u07aa\u0785\u07a7\u0787\u07ac\u0786\u07aa \u0786\u07a6\u0783\u07aa\u0780\u07a8\u0787\u07b0\u0786\u07aa\u0782\u07b0 \u078a\u07a8\u078d\u07a6\u0787\u07a8\u078e\u07ae\u0790\u07b0\u060c \u0782\u07a7\u0783\u07aa\u078c\u07a6\u0786\u07a6\u0781\u07b0 \u078c\u07ac\u078c\u07b0\u0786\u07a6\u0782\u07b0\u078d\u07a8\u0784\u07a8\u060c \u078b\u07a6\u0783\u07aa\u0789\u07a6 \u0786\u07a6\u0781\u07a6\u0788\u07a6\u0783\u07aa\u0788\u07ac\u0787\u07b0\u0796\u07ac\u0787\u07ac\u0788\u07ac.");
		dhiParagraph.setTypeface(mvTypewriter);
		textDhi = findViewById(R.id.activity_settingsTextView5);
		textDhi.setTextDirection(View.TEXT_DIRECTION_RTL);
		textDhi.setTypeface(mvTypewriter);

		ref = findViewById(R.id.seekBar6);
		refProgress = findViewById(R.id.progress6);
		refParagraph = findViewById(R.id.textParagraph6);
		refParagraph.setTextDirection(View.TEXT_DIRECTION_RTL);
		refParagraph.setText("\u0783\u07ac\u078a\u07a6\u0783\u07ac\u0782\u07b0\u0790\u07b0: \u0790\u07aa\u0782\u07a6\u0782\u07b0 \u0787\u07a6\u0784\u07a9 \u078b\u07a7\u0787\u07ab\u078b\u07aa 2357");
		refParagraph.setTypeface(mvTypewriter);
		textRef = findViewById(R.id.activity_settingsTextView6);
		textRef.setTextDirection(View.TEXT_DIRECTION_RTL);
		textRef.setTypeface(mvTypewriter);

		// Opens MVZIKR_PREF; the spinner code below reassigns sharedPreferences to MVZIKR_PREFS
		// before each read and write.
		sharedPreferences = getSharedPreferences("MVZIKR_PREF", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();

		//Fonts



		dhivehi = findViewById(R.id.dhifont);
		arabic = findViewById(R.id.arabfont);
		themeV = findViewById(R.id.themetitle);


		themeV.setTypeface(mvTypewriter);
		dhivehi.setTypeface(mvTypewriter);
		arabic.setTypeface(mvTypewriter);


		// first spinner.
		spinner = findViewById(R.id.spinner1);
		// getView and getDropDownView build the same row: each call inflates a new dropdown row,
		// ignoring convertView, then sets the typeface and size for that position; branches 0 to 2
		// cover every entry of dhifonts.
		ArrayAdapter<String> dhiFontAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dhifonts) {

			public View getView(int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater = SettingsActivity.this.getLayoutInflater();
				View row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
				TextView tv = row.findViewById(android.R.id.text1);
				if (position == 0) {
					Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + dhifonts[position]);
					tv.setTextSize(18);
				} else if (position == 1) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MV_Waheed.otf");
					tv.setTypeface(font);
					tv.setText("" + dhifonts[position]);
					tv.setTextSize(20);
				}else if (position == 2) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/faruma.ttf");
					tv.setTypeface(font);
					tv.setText("" + dhifonts[position]);
					tv.setTextSize(19);
				}
				return row;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater = SettingsActivity.this.getLayoutInflater();
				View row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
				TextView tv = row.findViewById(android.R.id.text1);
				if (position == 0) {
					Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + dhifonts[position]);
					tv.setTextSize(18);
				} else if (position == 1) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MV_Waheed.otf");
					tv.setTypeface(font);
					tv.setText("" + dhifonts[position]);
					tv.setTextSize(20);
				}else if (position == 2) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/faruma.ttf");
					tv.setTypeface(font);
					tv.setText("" + dhifonts[position]);
					tv.setTextSize(19);
				}
				return row;
			}
		};
		dhiFontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dhiFontAdapter);
		sharedPreferences = getSharedPreferences("MVZIKR_PREFS", Context.MODE_PRIVATE);
		// -1 means nothing was saved yet, so the spinner stays at the adapter's first position.
		int preference = sharedPreferences.getInt("userChoiceSpinner", -1);
		if (preference != -1) {
			// The selection is restored before the listener is attached, yet the Spinner still
			// reports its selection once after layout, so onItemSelected also runs for the
			// restored value.
			spinner.setSelection(preference);
		}
		spinner.setOnItemSelectedListener(this);

		// 2nd spinner.
		spinner2 = findViewById(R.id.spinner2);
		// Same row-building scheme as the Dhivehi adapter, with one typeface per position and
		// sizes 23, 23, 24, 25 and 21; the five branches match the five entries of arabfonts.
		ArrayAdapter<String> arabFontAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arabfonts) {

			public View getView(int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater = SettingsActivity.this.getLayoutInflater();
				View row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
				TextView tv = row.findViewById(android.R.id.text1);
				if (position == 0) {
					Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/UthmanTN1Ver10.otf");
					tv.setTypeface(font);
					tv.setText("" + arabfonts[position]);
					tv.setTextSize(23);
				} else if (position == 1) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AlQalamQuran.ttf");
					tv.setTypeface(font);
					tv.setText("" + arabfonts[position]);
					tv.setTextSize(23);
				} else if (position == 2) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/_PDMS_Saleem_QuranFont.ttf");
					tv.setTypeface(font);
					tv.setText("" + arabfonts[position]);
					tv.setTextSize(24);
				}else if (position == 3) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Scheherazade-R.ttf");
					tv.setTypeface(font);
					tv.setText("" + arabfonts[position]);
					tv.setTextSize(25);
				}
				else if (position == 4) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/me_quran_volt_newmet.ttf");
					tv.setTypeface(font);
					tv.setText("" + arabfonts[position]);
					tv.setTextSize(21);
				}
				return row;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater = SettingsActivity.this.getLayoutInflater();
				View row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
				TextView tv = row.findViewById(android.R.id.text1);
				if (position == 0) {
					Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/UthmanTN1Ver10.otf");
					tv.setTypeface(font);
					tv.setText("" + arabfonts[position]);
					tv.setTextSize(23);
				} else if (position == 1) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AlQalamQuran.ttf");
					tv.setTypeface(font);
					tv.setText("" + arabfonts[position]);
					tv.setTextSize(23);
				}else if (position == 2) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/_PDMS_Saleem_QuranFont.ttf");
					tv.setTypeface(font);
					tv.setText("" + arabfonts[position]);
					tv.setTextSize(24);
				}else if (position == 3) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Scheherazade-R.ttf");
					tv.setTypeface(font);
					tv.setText("" + arabfonts[position]);
					tv.setTextSize(25);
				}
				else if (position == 4) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/me_quran_volt_newmet.ttf");
					tv.setTypeface(font);
					tv.setText("" + arabfonts[position]);
					tv.setTextSize(21);
				}
				return row;
			}
		};
		arabFontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(arabFontAdapter);
		sharedPreferences = getSharedPreferences("MVZIKR_PREFS", Context.MODE_PRIVATE);
		// Same restore rule as the first spinner: -1 leaves position 0, anything else is selected
		// before the listener is attached.
		int preference2 = sharedPreferences.getInt("userChoiceSpinner2", -1);
		if (preference2 != -1) {
			spinner2.setSelection(preference2);
		}
		spinner2.setOnItemSelectedListener(this);


		spinner3 = findViewById(R.id.spinner3);
		// All eight positions use the typewriter face at size 18; the branches exist once per
		// entry of themes.
		final ArrayAdapter<String> themeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, themes) {

			public View getView(int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater = SettingsActivity.this.getLayoutInflater();
				View row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
				TextView tv = row.findViewById(android.R.id.text1);
				if (position == 0) {
					Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 1) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 2) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 3) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 4) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 5) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 6) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 7) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				}
				return row;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				LayoutInflater inflater = SettingsActivity.this.getLayoutInflater();
				View row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
				TextView tv = row.findViewById(android.R.id.text1);
				if (position == 0) {
					Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 1) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 2) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 3) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 4) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 5) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 6) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				} else if (position == 7) {
					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
					tv.setTypeface(font);
					tv.setText("" + themes[position]);
					tv.setTextSize(18);
				}


				return row;
			}
		};
		themeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner3.setAdapter(themeAdapter);
		sharedPreferences = getSharedPreferences("MVZIKR_PREFS", Context.MODE_PRIVATE);
		// The restored theme position triggers the first onItemSelected call, which only clears
		// first_trigger and does not restart.
		int preference3 = sharedPreferences.getInt("userChoiceSpinner3", -1);
		if (preference3 != -1) {
			spinner3.setSelection(preference3);
		}
		spinner3.setOnItemSelectedListener(this);


		//set initial
		HeaderView(progressHeader);
		ArabView(progressArab);
		DhiView(progressDhi);
		RefView(progressRef);


		//Seekbar listeners
		header.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Runs for user drags and for programmatic setProgress alike, since fromUser is not
			// checked. progressHeader is the offset here and in onResume. apply() updates the
			// in-memory preferences at once and writes to disk in the background.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				HeaderView(progressHeader + progress);
				//apply preference changes
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putInt("HEADER_FONTSIZE", progressHeader + progress).apply();

			}
			public void onStartTrackingTouch(SeekBar seekBar) { }
			public void onStopTrackingTouch(SeekBar seekBar) { }
		});

		arab.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// progressArab (21) is the offset here and in onResume.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Example: progress 9 gives size 30 for both the preview and the stored
				// ARAB_FONTSIZE.
				ArabView(progressArab + progress);
				//apply preference changes
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putInt("ARAB_FONTSIZE", progressArab + progress).apply();

			}
			public void onStartTrackingTouch(SeekBar seekBar) { }
			public void onStopTrackingTouch(SeekBar seekBar) { }
		});

		dhi.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// The offset progressDhi (19) is also used in onResume, and min (19) sets
			// this bar's maximum.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Example: progress 1 gives size 20 for both the preview and the stored
				// DHI_FONTSIZE.
				DhiView(progressDhi + progress);
				//apply preference changes
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putInt("DHI_FONTSIZE", progressDhi + progress).apply();

			}
			public void onStartTrackingTouch(SeekBar seekBar) { }
			public void onStopTrackingTouch(SeekBar seekBar) { }
		});

		ref.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// The offset progressRef (13) is also used in onResume, and min3 is
			// used for the maximum.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Example: progress 7 gives size 20 for both the preview and the stored
				// REF_FONTSIZE.
				RefView(progressRef + progress);
				//apply preference changes
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putInt("REF_FONTSIZE", progressRef + progress).apply();

			}
			public void onStartTrackingTouch(SeekBar seekBar) { }
			public void onStopTrackingTouch(SeekBar seekBar) { }
		});


	}


	//Layout that changes according to progress
	public void HeaderView(int size){
		// Called from onCreate with the minimum and from the header bar's listener with offset
		// plus progress; the label shows the number and the paragraph takes it as an sp size.
		headerProgress.setText(String.valueOf(size));
		headerParagraph.setTextSize(size);
	}
	/**
	 * Same as HeaderView for the Arabic label and sample.
	 */
	public void ArabView(int size){
		arabProgress.setText(String.valueOf(size));
		arabParagraph.setTextSize(size);
	}

	/**
	 * Same as HeaderView for the Dhivehi label and sample.
	 */
	public void DhiView(int size){
		dhiProgress.setText(String.valueOf(size));
		dhiParagraph.setTextSize(size);
	}
	/**
	 * Same as HeaderView for the reference label and sample.
	 */
	public void RefView(int size){
		refProgress.setText(String.valueOf(size));
		refParagraph.setTextSize(size);
	}



	//Spinner options
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		// Each branch commits the spinner's position to MVZIKR_PREFS, which onCreate reads back to
		// restore it, and applies a name string to the default preferences: DHIFONT, MYFONT or
		// MYTHEMES.
		final String item;
		switch (adapterView.getId()) {
			case R.id.spinner1:
				if(i==0){
					// The file names match the assets loaded for the same rows in dhiFontAdapter;
					// a position other than 0 to 2 writes no font.
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("DHIFONT", "MVTypewriter.ttf").apply();
				} else if (i==1){
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("DHIFONT", "MV_Waheed.otf").apply();
				} else if (i==2){
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("DHIFONT", "faruma.ttf").apply();
				}

				// Equals i here, since the callback reports the spinner's current selection.
				int selectedPosition = spinner.getSelectedItemPosition();
				sharedPreferences = getSharedPreferences("MVZIKR_PREFS", Context.MODE_PRIVATE);
				editor=sharedPreferences.edit();
				editor.putInt("userChoiceSpinner", selectedPosition);
				// commit() writes synchronously, so the position is on disk before the theme
				// branch can finish and restart the activity.
				editor.commit();


				item = adapterView.getSelectedItem().toString();
				break;

			case R.id.spinner2:

				int preference2 = spinner2.getSelectedItemPosition();
				sharedPreferences = getSharedPreferences("MVZIKR_PREFS", Context.MODE_PRIVATE);
				editor=sharedPreferences.edit();
				editor.putInt("userChoiceSpinner2", preference2);
				editor.commit();

				// Positions 0 to 4 follow the arabfonts order and the fonts shown in
				// arabFontAdapter's rows.
				if(i==0){
					// Position 0 is also what an empty saved position leads to, so the first run
					// stores UthmanTN1Ver10.otf as soon as the spinner reports its selection.
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYFONT", "UthmanTN1Ver10.otf").apply();

				} else if (i==1){
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYFONT", "AlQalamQuran.ttf").apply();
				} else if (i==2){
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYFONT", "_PDMS_Saleem_QuranFont.ttf").apply();
				}else if (i==3){
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYFONT", "Scheherazade-R.ttf").apply();
				}else if (i==4){
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYFONT", "me_quran_volt_newmet.ttf").apply();
				}


				item = adapterView.getSelectedItem().toString();
				break;


			case R.id.spinner3:

				int selectedPosition3 = spinner3.getSelectedItemPosition();
				sharedPreferences = getSharedPreferences("MVZIKR_PREFS", Context.MODE_PRIVATE);
				editor=sharedPreferences.edit();
				editor.putInt("userChoiceSpinner3", selectedPosition3);
				editor.commit();

				// The first selection comes from restoring the saved choice; later ones restart the activity to apply the theme
				switch(i) {
					case (0):
						PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYTHEMES", "AppTheme").apply();
						if (first_trigger == true){
							first_trigger = false;
						}
						else {
							// Restart: the same intent relaunches this activity, and
							// overridePendingTransition(0, 0) around finish() suppresses both the
							// closing and opening transitions, so the theme change looks like an
							// instant repaint.
							Intent intent = getIntent();
							overridePendingTransition(0, 0);
							// NO_ANIMATION keeps the system from animating the new instance's
							// entry, in addition to the overrides around finish().
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							finish();
							overridePendingTransition(0, 0);
							startActivity(intent);
						}
						break;
					case (1):
						PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYTHEMES", "AppThemeRed").apply();
						if (first_trigger == true){
							first_trigger = false;
						}
						else {
							Intent intent = getIntent();
							overridePendingTransition(0, 0);
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							finish();
							overridePendingTransition(0, 0);
							startActivity(intent);
						}
						break;
					case (2):
						PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYTHEMES", "AppThemePink").apply();
						if (first_trigger == true){
							first_trigger = false;
						}
						else {
							Intent intent = getIntent();
							overridePendingTransition(0, 0);
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							finish();
							overridePendingTransition(0, 0);
							startActivity(intent);
						}
						break;
					case (3):
						PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYTHEMES", "AppThemeBlue").apply();
						if (first_trigger == true){
							first_trigger = false;
						}
						else {
							Intent intent = getIntent();
							overridePendingTransition(0, 0);
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							finish();
							overridePendingTransition(0, 0);
							startActivity(intent);
						}
						break;
					case (4):
						PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYTHEMES", "AppThemeGreen").apply();
						if (first_trigger == true){
							first_trigger = false;
						}
						else {
							Intent intent = getIntent();
							overridePendingTransition(0, 0);
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							finish();
							overridePendingTransition(0, 0);
							startActivity(intent);
						}
						break;
					case (5):
						PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYTHEMES", "AppThemeCyan").apply();
						if (first_trigger == true){
							first_trigger = false;
						}
						else {
							Intent intent = getIntent();
							overridePendingTransition(0, 0);
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							finish();
							overridePendingTransition(0, 0);
							startActivity(intent);
						}
						break;
					case (6):
						PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYTHEMES", "AppThemeYellow").apply();
						if (first_trigger == true){
							first_trigger = false;
						}
						else {
							Intent intent = getIntent();
							overridePendingTransition(0, 0);
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							finish();
							overridePendingTransition(0, 0);
							startActivity(intent);
						}
						break;
					case (7):
						PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("MYTHEMES", "AppThemeGrey").apply();
						if (first_trigger == true){
							first_trigger = false;
						}
						else {
							Intent intent = getIntent();
							overridePendingTransition(0, 0);
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							finish();
							overridePendingTransition(0, 0);
							startActivity(intent);
						}
						break;
				}


				// Reads the label of the chosen entry, which for the theme spinner is one of the
				// entries of themes.
				item = adapterView.getSelectedItem().toString();
				break;
		}
	}

	/**
	 * No action: a cleared selection leaves all stored values unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}
	// Replaces each "find" string with its paired replacement, preferring the longest match at each position
	public static String simultaneousReplaceLongest( String input, String... findReplace )    {
		// Pairs are flat in the varargs array, with even indexes holding finds and odd indexes
		// replacements; an odd count throws before any output is built.
		if( findReplace.length % 2 != 0 )
			throw new IllegalArgumentException( "Strings to find and replace are not paired." ) ;
		StringBuilder result = new StringBuilder() ;
		// Number of pairs; pair j has its find at index 2j and its replacement at 2j + 1.
		int len = findReplace.length / 2 ;

		// Example with pairs ("a", "X", "ab", "Y") and input "abc": at i = 0 both finds match and
		// "ab" wins with length 2, so "Y" is appended and i jumps to 1, then the loop's i++ moves
		// to 2; "c" matches nothing and is copied, giving "Yc". An empty input returns an empty
		// string.
		for( int i = 0 ; i < input.length() ; i++ )    {
			int longest = -1 ;
			int longestSize = -1 ;
			for( int j = 0 ; j < len ; j++ )    {
				String find = findReplace[ j * 2 ] ;
				// regionMatches returns false when the find would run past the end of the input,
				// so a find that overhangs the end is skipped; the strict > keeps the earliest
				// pair among matches of equal length.
				if( input.regionMatches( i, find, 0, find.length() ) && find.length() > longestSize )    {
					longest = j ;
					longestSize = find.length() ;
				}
			}
			if( longest >= 0 )    {
				result.append( findReplace[ longest * 2 + 1 ] ) ;
				// The -1 offsets the loop's own increment, so the next scan starts right after the
				// matched text.
				i += longestSize - 1 ;
			}
			else
				result.append( input.charAt( i ) ) ;
		}

		return result.toString() ;
	}


	/**
	 * Reads the stored sizes, applies them to the sample paragraphs and turns them into bar
	 * progress by subtracting each offset: the fallbacks give 28 - 21 = 7, 30 - 21 = 9, 20 - 19 =
	 * 1 and 20 - 13 = 7. Maxima are then set to 39, 39, 41 and 47, so every bar ends at size 60.
	 */
	@Override
	public void onResume() {
		super.onResume();

		headerFontSize = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("HEADER_FONTSIZE", 28);
		arabFontSize = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("ARAB_FONTSIZE", 30);
		dhiFontSize = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("DHI_FONTSIZE", 20);
		refFontSize = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("REF_FONTSIZE", 20);
		headerParagraph.setTextSize(headerFontSize);
		arabParagraph.setTextSize(arabFontSize);
		dhiParagraph.setTextSize(dhiFontSize);
		refParagraph.setTextSize(refFontSize);
		// setProgress fires the bar's onProgressChanged only when the value changes; the listener
		// then refreshes the label and writes the same size back to preferences.
		header.setProgress(headerFontSize - progressHeader);
		arab.setProgress(arabFontSize - progressArab);
		dhi.setProgress(dhiFontSize - progressDhi);
		ref.setProgress(refFontSize - progressRef);
		// setMax runs after setProgress, so a progress above the new maximum is clamped down to
		// it, which fires the listener again with the clamped value.
		header.setMax((max - min2) / step);
		arab.setMax((max - min2) / step);
		dhi.setMax( (max - min) / step);
		ref.setMax((max - min3) / step);

	}

	/**
	 * Sends the user to MainActivity; CLEAR_TOP removes any activities above an existing
	 * MainActivity in the task. finish() and then super.onBackPressed() both end this activity.
	 */
	@Override
	public void onBackPressed() {
		Intent openpage = new Intent(SettingsActivity.this, MainActivity.class);
		openpage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(openpage);
		finish();

		super.onBackPressed();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Only the up arrow is handled here; every other item goes to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
			{
				// CLEAR_TOP removes any activities above an existing MainActivity in the task;
				// unlike onBackPressed, this path does not call finish() itself.
				Intent upIntent = new Intent(SettingsActivity.this, MainActivity.class);
				upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(upIntent);
				return true;
			}


			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Converts dp to pixels with the screen density: density 2.0 and value 10 give 20.0.
	 */
	private float dp(int value)	{
		return getResources().getDisplayMetrics().density * value;
	}

}
