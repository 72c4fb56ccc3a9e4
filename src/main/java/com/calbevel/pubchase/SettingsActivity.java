/*
 * Manages account and display settings: a sign-in form or a signed-in panel, a registration
 * dialog, and two pairs of seek bars that pick title and abstract font sizes from resource arrays.
 * All state lives in the default SharedPreferences under the keys "login", "logged_in",
 * "full_name" and the Config text-size keys. onResume reads them through updateLoginControls to
 * decide which sections show and where the sliders start. A successful sign-in stores the user,
 * posts UserSignedIn on MainBus, pushes preferences through NetworkOperationService and starts
 * DownloadImageFromURL, which saves the profile picture as avatar.png under pubchase/system on
 * external storage. onStart must run before onResume, because onStart binds emailField.
 */
package com.calbevel.pubchase;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lornetec.utility.Functions;
import com.lornetec.utility.SimpleTextWatcher;
import com.calbevel.pubchase.events.UserSignedIn;
import com.calbevel.pubchase.events.UserSignedOut;
import com.calbevel.pubchase.requestresult.LogInRequestResult;
import com.calbevel.pubchase.requestresult.PDFVerifyRequestResult;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends BaseActivity {


    /**
     * Name, avatar and banner views; updateLoginControls shows the name and avatar only for a
     * signed-in user.
     */
    TextView loginFullname;
    ImageView ImageUser;
    TextView loginBanner;

    /**
     * Holds "true" or "false", set by updateLoginControls and by sign out; onKeyDown reads it to
     * choose where the back key goes.
     */
    public static String loginIn;
    String full_name;
    /**
     * sizeTitle and sizeAbstract receive the chosen font value as a string when a slider drag
     * ends, alongside the same value written to preferences.
     */
    public static String sizeTitle;
    public static String sizeAbstract;
    public static String TextFontSizeTitle;
    public static String TextFontSizeAbstract;
    /**
     * Profile image URL from the last successful login response; it is handed to
     * DownloadImageFromURL as its only argument.
     */
    public static String profile_image;

    /**
     * Set on the download task's background thread when a socket timeout is caught, and reset in
     * that task's onPostExecute.
     */
    private boolean connectionTimeout = false;

    /**
     * Connect timeout in milliseconds for the avatar download: 20000 ms is 20 seconds. No read
     * timeout is set.
     */
    private  int TIME_OUT = 20000;

    /**
     * The "Logging in" dialog of the most recent sign-in tap; a new tap replaces it, so each
     * request keeps its own reference to dismiss.
     */
    private ProgressDialog progressDialog;

    /**
     * The sign-in request still in flight, or null when none is pending; onPostExecute and onPause
     * both reset it to null.
     */
    private PubchaseJSONRequest loginPoster;

    /**
     * onPause cancels and clears this request whenever it is set.
     */
    private PubchaseJSONRequest fieldUpdater;

    /**
     * The latest registration request, replaced on each successful form submit while online.
     */
    private RegisterPubchase register_pubchase;

    private EditText emailField;

    private EditText passwordField;

    /**
     * The default shared preferences, read and written by every handler here and sent whole to the
     * server by postNewPreferences.
     */
    private SharedPreferences preferences;

    private ProgressDialog dialog;

    ImageButton mendeleevBtn;
    ImageButton mendeleevBtnLogout;

    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    public static final int progress_bar_type = 0;

    /**
     * Both are recomputed to the avatar file's absolute path before each use, so their earlier
     * values never matter.
     */
    public String fileName;
    String path;

    /**
     * External storage root, taken when the activity object is built; the avatar always lives at
     * root + "/pubchase/system/avatar.png".
     */
    File root = Environment.getExternalStorageDirectory();

    /**
     * Reset buttons for font sizes, one in the signed-in section and one in the signed-out
     * section.
     */
    Button defaultFontSize;
    Button defaultFontSizeLogOut;

    /**
     * Two slider pairs exist, one per section. updateLoginControls wires only the pair whose
     * section is visible, but both write the same preference keys.
     */
    SeekBar seekBarFontSize;
    SeekBar seekBarFontSizeAbstract;

    SeekBar seekBarFontSizeLogOut;
    SeekBar seekBarFontSizeAbstractLogOut;


    TextView fontsizeTitle;
    TextView fontsizeAbstract;

    TextView fontsizeTitleLogOut;
    TextView fontsizeAbstractLogOut;


    /**
     * Loaded from resources in onCreate. A slider position is an index into the values array, and
     * its max is the label count minus 1, so the label and value arrays must be the same length.
     * With five labels, max is 4 and positions 0 to 4 map to values[0] to values[4].
     */
    private int[] TitleFontValues;
    private int[] AbstractFontValues;

    private String[] TitleFontLabels;
    private String[] AbstractFontLabels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        loginFullname= (TextView)findViewById(R.id.login_fullname);
        ImageUser = (ImageView)findViewById(R.id.image_user);
        loginBanner = (TextView)findViewById(R.id.login_banner);
        defaultFontSize = (Button)findViewById(R.id.default_textsize);

        seekBarFontSize = (SeekBar)findViewById(R.id.seekbar_fontsize_title);
        seekBarFontSizeAbstract = (SeekBar)findViewById(R.id.seekbar_fontsize_abstract);

        fontsizeTitle = (TextView) findViewById(R.id.fontsize_title);
        fontsizeAbstract = (TextView) findViewById(R.id.fontsize_abstract);

        // Label arrays set only the slider range; the value arrays give the sizes actually stored
        // and applied.
        TitleFontLabels = getResources().getStringArray(R.array.title_fontsize_labels);
        TitleFontValues = getResources().getIntArray(R.array.title_fontsize_values);
        AbstractFontLabels = getResources().getStringArray(R.array.abstract_fontsize_labels);
        AbstractFontValues = getResources().getIntArray(R.array.abstract_fontsize_values);

        defaultFontSizeLogOut = (Button)findViewById(R.id.default_textsize_logout);

        seekBarFontSizeLogOut = (SeekBar)findViewById(R.id.seekbar_fontsize_title_logout);
        seekBarFontSizeAbstractLogOut = (SeekBar)findViewById(R.id.seekbar_fontsize_abstract_logout);

        fontsizeTitleLogOut = (TextView) findViewById(R.id.fontsize_title_logout);
        fontsizeAbstractLogOut = (TextView) findViewById(R.id.fontsize_abstract_logout);


        mendeleevBtn = (ImageButton)findViewById(R.id.mendeleev_login);
        mendeleevBtnLogout = (ImageButton)findViewById(R.id.mendeleev_logout);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        postNewPreferences();
    }

    /**
     * Hands the whole preference set to NetworkOperationService.INSTANCE. It is called on destroy
     * and after each successful sign-in.
     */
    private void postNewPreferences() {
        NetworkOperationService.INSTANCE.postPreferences(this, preferences);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (fieldUpdater != null) {
            fieldUpdater.cancel(true);
            fieldUpdater = null;
        }

        if (loginPoster != null) {
            loginPoster.cancel(true);
            loginPoster = null;
            // The sign-in request normally dismisses its own dialog when it completes; it was
            // cancelled before completing, so the dialog is closed here.
            progressDialog.dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Setting the text fires the watcher added in onStart, which writes the same value back to
        // "login".
        emailField.setText(preferences.getString("login", ""));

        updateLoginControls();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The name and avatar start hidden; updateLoginControls in onResume shows them again for a
        // signed-in user.
        loginFullname.setVisibility(View.GONE);
        ImageUser.setVisibility(View.GONE);

        emailField = (EditText)findViewById(R.id.email_field);

        // Every edit is saved under "login" at once, so onResume can restore it and the signed-in
        // panel can fall back to it when "full_name" is empty.
        emailField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("login", s.toString());
                editor.apply();
            }
        });

        passwordField = (EditText)findViewById(R.id.password_field);

        passwordField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The password is never stored; this also drops one that an earlier version saved.
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("password");
                editor.apply();
            }
        });

        // Opens a non-cancelable registration dialog built from the custom layout, with its own
        // register and cancel buttons.
        Button registerButton = (Button)findViewById(R.id.register_button);

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This inflated view is the dialog body. The registerButton found inside it below
                // is the dialog's button and shadows the outer one.
                View dialog = LayoutInflater.from(SettingsActivity.this).inflate(R.layout.custom, null);

                final EditText fullNameField = (EditText) dialog.findViewById(R.id.full_name_dialog);
                final EditText emailDialogField = (EditText) dialog.findViewById(R.id.email_dialog);
                final EditText passwordDialogField = (EditText) dialog.findViewById(R.id.password_dialog);
                TextView privacyPolicyField = (TextView) dialog.findViewById(R.id.privacy_policy_dialog);
                Button registerButton = (Button) dialog.findViewById(R.id.register_button);
                Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
                // Each of the three watchers clears its field's error as soon as the field holds
                // any text, undoing the error set by a failed submit.
                fullNameField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s != null && s.length() > 0) {
                            fullNameField.setError(null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                emailDialogField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s != null && s.length() > 0) {
                            emailDialogField.setError(null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                passwordDialogField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s != null && s.length() > 0) {
                            passwordDialogField.setError(null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // On API 14 and up the privacy text is parsed as HTML, with clickable links; older
                // versions get a plain-text resource.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    privacyPolicyField.setText(Html.fromHtml(getString(R.string.privacy_policy)));
                    privacyPolicyField.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    privacyPolicyField.setText(R.string.privacy_policy_no_html);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                builder.setView(dialog);
                // The dialog is created before the button listeners so that both listeners can
                // dismiss it.
                final AlertDialog dlg = builder.create();
                registerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every empty field gets its own error in one pass, so the user sees all
                        // missing entries together rather than one per tap.
                        if (fullNameField.getText().toString().isEmpty()) {
                            fullNameField.setError(getString(R.string.enter_full_name));
                        }
                        if (emailDialogField.getText().toString().isEmpty()) {
                            emailDialogField.setError(getString(R.string.enter_email));
                        }
                        if (passwordDialogField.getText().toString().isEmpty()) {
                            passwordDialogField.setError(getString(R.string.enter_password));
                        }
                        // The non-short-circuit & evaluates all three tests. The request is built
                        // only when none of the fields is empty, and the values are trimmed. The
                        // keys ufn, zll and zlp are the ones the server reads.
                        if ((!(fullNameField.getText().toString().isEmpty()))
                                & (!(emailDialogField.getText().toString().isEmpty()))
                                & (!(passwordDialogField.getText().toString().isEmpty()))) {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("ufn", fullNameField.getText().toString().trim());
                            params.put("zll", emailDialogField.getText().toString().trim());
                            params.put("zlp", passwordDialogField.getText().toString().trim());
                            // When offline, no request is sent and no message appears, but the
                            // dialog still closes below.
                            if (Functions.isOnline(SettingsActivity.this)) {
                                register_pubchase = new RegisterPubchase(SettingsActivity.this, APIClient.REGISTER_PUBCHASE, params) {
                                    protected void onPostExecute(JsonObject json) {
                                        // The reply is parsed as a PDFVerifyRequestResult. Only a
                                        // request field equal to "OK" shows the success dialog;
                                        // any other value shows the failure dialog.
                                        PDFVerifyRequestResult result = new Gson().fromJson(json, PDFVerifyRequestResult.class);

                                        if (result.request.equals("OK")) {
                                            AlertDialog.Builder dialog = new AlertDialog.Builder(SettingsActivity.this);
                                            dialog.setTitle(R.string.register_account);
                                            dialog.setMessage(R.string.success_registration);
                                            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();
                                        } else {
                                            AlertDialog.Builder dialog = new AlertDialog.Builder(SettingsActivity.this);
                                            dialog.setTitle(R.string.register_account);
                                            dialog.setMessage(R.string.failure_registration);
                                            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();
                                        }
                                    }
                                };
                                register_pubchase.execute();
                            }
                            // Closes the form whenever all fields were filled, whether or not a
                            // request was sent.
                            dlg.dismiss();
                        }
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });

                // The form can be closed only through its two buttons, not by the back key or an
                // outside tap.
                dlg.setCancelable(false);
                dlg.show();
            }
        });

        Button signInButton = (Button)findViewById(R.id.sign_in_button);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is captured so the callback can build toasts and alerts with it.
                final SettingsActivity context = SettingsActivity.this;

                // Sends the trimmed email and password under the same zll and zlp keys that
                // registration uses.
                Map<String, String> params = new HashMap<String, String>();
                params.put("zll", emailField.getText().toString().trim());
                params.put("zlp", passwordField.getText().toString().trim());
                // A new dialog is made on every tap and stored in the field, which overwrites the
                // previous tap's dialog.
                progressDialog = new ProgressDialog(SettingsActivity.this);
                progressDialog.setTitle("Logging in");

                progressDialog.show();
                // Each request dismisses its own dialog, even when a second tap started another.
                final ProgressDialog loginDialog = progressDialog;

                loginPoster = new PubchaseJSONRequest(SettingsActivity.this,
                        APIClient.LOGIN_URL, params) {
                    @Override
                    protected void onPostExecute(JsonObject json) {
                        // Success is judged by the HTTP status alone. Any other status shows the
                        // login-failed alert and leaves "logged_in" unchanged.
                        if (getResponseCode() == HttpURLConnection.HTTP_OK) {
                            // Name and image URL come from the response. Only the name and the
                            // logged_in flag are persisted; the URL is used at once for the
                            // download.
                            LogInRequestResult result = new Gson().fromJson(json, LogInRequestResult.class);
                            profile_image = result.profile_image;
                            full_name = result.full_name;
                            Toast.makeText(context, "Login Successful", Toast.LENGTH_SHORT).show();

                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("logged_in", true);
                            editor.putString("full_name", full_name);
                            editor.apply();

                            // Listeners learn of the sign-in before the updated preferences are
                            // sent to the server.
                            MainBus.bus.post(new UserSignedIn());
                            postNewPreferences();

                            // hide virtual keyboard after login
                            InputMethodManager inputManager =
                                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(
                                    context.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                            // Starts saving the avatar file. Its onPostExecute shows the image, so
                            // it appears after the panel has already switched.
                            new DownloadImageFromURL().execute(profile_image);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(getString(R.string.login_failed_message));
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                        // Runs on both outcomes: it clears the pending request, closes this
                        // request's dialog, and rebuilds the controls, which shows the signed-in
                        // section after a success.
                        loginPoster = null;
                        loginDialog.dismiss();
                        updateLoginControls();
                    }
                };
                loginPoster.execute();
            }
        });

        Button signOutButton = (Button)findViewById(R.id.sign_out_button);

        signOutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Sign out resets the installation ID, clears "logged_in", marks both font sizes
                // as unchanged, and notifies listeners. It then clears the password and refreshes
                // the layout before deleting the stored avatar.
                Installation.resetID(SettingsActivity.this);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("logged_in", false);
                // Resetting these flags to "false" makes both sliders start at index 3 in the
                // signed-out section.
                editor.putString(Config.TEXT_SIZE_CHANGE_TITLE, "false");
                editor.putString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "false");
                editor.apply();

                MainBus.bus.post(new UserSignedOut());
                // Clearing the field also fires its watcher, which removes "password" from
                // preferences.
                passwordField.setText(null);
                updateLoginControls();


                loginIn = "false";

                fileName = "avatar.png";
                // Deleting the avatar keeps the next signed-in display from loading the previous
                // user's picture; the delete result is not checked.
                File avatarFile = new File(root + "/pubchase/system/" + fileName);
                path = avatarFile.getAbsolutePath();

                avatarFile.delete();

            }

        });
    }

    private void updateLoginControls() {

        fileName = "avatar.png";
        path = new File(root + "/pubchase/system/" + fileName).getAbsolutePath();

        TextView pubchaseDeveloped = (TextView)findViewById(R.id.pubchase_is_developed_by);
        TextView calbevel = (TextView)findViewById(R.id.calbevel);
        ViewGroup loginSection = (ViewGroup)findViewById(R.id.login_section);
        ViewGroup logoutSection = (ViewGroup)findViewById(R.id.logout_section);
        ViewGroup TextChangeSizeSection = (ViewGroup)findViewById(R.id.section_text_font_size);
        ViewGroup TextChangeSizeLogout = (ViewGroup)findViewById(R.id.section_text_font_size_logout);
        ViewGroup CalbevelAdSection = (ViewGroup)findViewById(R.id.calbevel_pdf_ad);
        ViewGroup CalbevelAdSectionLogOut = (ViewGroup)findViewById(R.id.calbevel_pdf_ad_logout);
        ViewGroup MendeleyBtn = (ViewGroup)findViewById(R.id.mendeley_btn_logout);
        ViewGroup MendeleyBtnLogin = (ViewGroup)findViewById(R.id.mendeley_btn_login);

        // A missing key counts as signed out.
        boolean loggedIn = preferences.getBoolean("logged_in", false);

        if (loggedIn) {

            // Records the state for onKeyDown before the views are switched.
            loginIn = "true";

            loginSection.setVisibility(View.GONE);
            logoutSection.setVisibility(View.VISIBLE);
            loginBanner.setVisibility(View.INVISIBLE);

            loginFullname.setVisibility(View.VISIBLE);
            ImageUser.setVisibility(View.VISIBLE);

            TextChangeSizeSection.setVisibility(View.VISIBLE);
            TextChangeSizeLogout.setVisibility(View.GONE);

            CalbevelAdSection.setVisibility(View.VISIBLE);
            CalbevelAdSectionLogOut.setVisibility(View.GONE);

            MendeleyBtn.setVisibility(View.GONE);
            MendeleyBtnLogin.setVisibility(View.VISIBLE);

            //If user don`t change value Font Size Title(in Settings), then set DEFAULT Font Size Title and change it onSeekBar

            seekBarFontSize.setMax(TitleFontLabels.length - 1);

            // When the flag is "true", the slider moves to the index whose value equals the stored
            // TEXT_SIZE_TITLE. With values {10, 12, 14} and a stored "12", progress becomes 1 and
            // the preview is set to 12. If no value matches, the slider keeps its position.
            if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("true")) {

                int TitlePref = Integer.valueOf(preferences.getString(Config.TEXT_SIZE_TITLE, ""));

                for (int i = 0; i < TitleFontValues.length; i++) {

                    if (TitleFontValues[i] == TitlePref) {

                        seekBarFontSize.setProgress(i);
                        // TextView.setTextSize with a single float argument uses sp units, so each
                        // array value is applied as a size in sp.
                        fontsizeTitle.setTextSize(TitleFontValues[i]);

                    }
                }
            }

            //Change Font Title Size

            seekBarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // The size is stored only when the drag ends, not on every step. The flag is set
                // to "true" so later visits restore this value instead of the default.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(Config.TEXT_SIZE_TITLE, String.valueOf(TitleFontValues[seekBar.getProgress()]));
                    editor.putString(Config.TEXT_SIZE_CHANGE_TITLE, "true");
                    editor.apply();

                    sizeTitle = String.valueOf(TitleFontValues[seekBar.getProgress()]);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Live preview while dragging. seekBar.getProgress() equals progress here, so the
                // preview always uses a valid index into the values array.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    fontsizeTitle.setTextSize(TitleFontValues[seekBar.getProgress()]);

                }
            });

            //If user don`t change value Font Size Abstract(in Settings), then set DEFAULT Font Size Abstract and change it onSeekBar

            seekBarFontSizeAbstract.setMax(AbstractFontLabels.length - 1);

            if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("true")) {

                int AbstractPref = Integer.valueOf(preferences.getString(Config.TEXT_SIZE_ABSTRACT, ""));

                for (int i = 0; i < AbstractFontValues.length; i++) {

                    if (AbstractFontValues[i] == AbstractPref) {

                        seekBarFontSizeAbstract.setProgress(i);
                        fontsizeAbstract.setTextSize(AbstractFontValues[i]);

                    }
                }
            }

            //Change Font Size Abstract
            seekBarFontSizeAbstract.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(Config.TEXT_SIZE_ABSTRACT, String.valueOf(AbstractFontValues[seekBar.getProgress()]));
                    editor.putString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "true");
                    editor.apply();

                    sizeAbstract = String.valueOf(AbstractFontValues[seekBar.getProgress()]);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    fontsizeAbstract.setTextSize(AbstractFontValues[seekBar.getProgress()]);

                }
            });

            // Resetting sets both flags to "false" and moves both sliders to index 3. The stored
            // size values are kept but ignored while their flag is "false".
            defaultFontSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(Config.TEXT_SIZE_CHANGE_TITLE, "false");
                    editor.putString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "false");
                    editor.apply();

                    seekBarFontSizeAbstract.setProgress(3);
                    fontsizeAbstract.setTextSize(AbstractFontValues[3]);

                    seekBarFontSize.setProgress(3);
                    fontsizeTitle.setTextSize(TitleFontValues[3]);
                }
            });

            // An empty or "false" flag means no size was chosen, so the slider shows index 3. This
            // runs after the restore step, so a "true" flag is left untouched.
            if ((preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").isEmpty())
                    | (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("false"))) {

                seekBarFontSizeAbstract.setProgress(3);
                fontsizeAbstract.setTextSize(AbstractFontValues[3]);

            }

            if ((preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").isEmpty())
                    | (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("false"))) {

                seekBarFontSize.setProgress(3);
                fontsizeTitle.setTextSize(TitleFontValues[3]);

            }


            // Shows the full name when one is stored and falls back to the login email otherwise;
            // exactly one of the two branches runs.
            if (preferences.getString("full_name", "").isEmpty()) {
                loginFullname.setText(preferences.getString("login", ""));
            }

            if (!(preferences.getString("full_name", "").isEmpty())) {
                loginFullname.setText(preferences.getString("full_name", ""));
            }

            // Reloads the avatar from the file on every refresh. When the file is missing,
            // createFromPath gives null and the view shows no image.
            ImageUser.setImageDrawable(Drawable.createFromPath(path));


            // As in the registration dialog, HTML links are used on API 14 and up, and plain-text
            // resources on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                pubchaseDeveloped.setText(Html.fromHtml(getString(R.string.pubchase_is_developed_by)));
                pubchaseDeveloped.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                pubchaseDeveloped.setText(R.string.pubchase_is_developed_by_no_html);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                calbevel.setText(Html.fromHtml(getString(R.string.calbevel)));
                calbevel.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                calbevel.setText(R.string.calbevel_no_html);
            }

            // Both buttons start the Mendeleev activity explicitly. The intent carries ACTION_VIEW
            // and a URI of MENDELEY_URL with the installation ID appended as the uid query
            // parameter, so the target receives the ID in its data.
            mendeleevBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String Uid = Installation.id(SettingsActivity.this);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(APIClient.MENDELEY_URL+"?uid="+Uid), SettingsActivity.this, Mendeleev.class);
                    startActivity(browserIntent);
                    Log.d("url mendeley", APIClient.MENDELEY_URL+"?uid="+Uid);
                }
            });

            mendeleevBtnLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String Uid = Installation.id(SettingsActivity.this);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(APIClient.MENDELEY_URL+"?uid="+Uid), SettingsActivity.this, Mendeleev.class);
                    startActivity(browserIntent);
                    Log.d("url mendeley", APIClient.MENDELEY_URL+"?uid="+Uid);

                }
            });

        } else {

            // The signed-out branch mirrors the signed-in one, using the LogOut slider pair, reset
            // button and text views.
            loginIn = "false";

            loginSection.setVisibility(View.VISIBLE);
            logoutSection.setVisibility(View.GONE);
            loginBanner.setVisibility(View.GONE);
            loginFullname.setVisibility(View.GONE);
            ImageUser.setVisibility(View.GONE);
            TextChangeSizeSection.setVisibility(View.GONE);
            TextChangeSizeLogout.setVisibility(View.VISIBLE);
            CalbevelAdSection.setVisibility(View.GONE);
            CalbevelAdSectionLogOut.setVisibility(View.VISIBLE);
            MendeleyBtn.setVisibility(View.VISIBLE);
            MendeleyBtnLogin.setVisibility(View.GONE);

            //If user don`t change value Font Size Title(in Settings logOut), then set DEFAULT Font Size Title and change it onSeekBar

            seekBarFontSizeLogOut.setMax(TitleFontLabels.length - 1);

            // Same restore as in the signed-in branch, applied to the signed-out title slider.
            if (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("true")) {

                int TitlePref = Integer.valueOf(preferences.getString(Config.TEXT_SIZE_TITLE, ""));

                for (int i = 0; i < TitleFontValues.length; i++) {

                    if (TitleFontValues[i] == TitlePref) {

                        seekBarFontSizeLogOut.setProgress(i);
                        fontsizeTitleLogOut.setTextSize(TitleFontValues[i]);

                    }
                }
            }

// Change Font Title Size
            seekBarFontSizeLogOut.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // Stores the title size and sets its flag, exactly as the signed-in slider does.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(Config.TEXT_SIZE_TITLE, String.valueOf(TitleFontValues[seekBar.getProgress()]));
                    editor.putString(Config.TEXT_SIZE_CHANGE_TITLE, "true");
                    editor.apply();

                    sizeTitle = String.valueOf(TitleFontValues[seekBar.getProgress()]);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    fontsizeTitleLogOut.setTextSize(TitleFontValues[seekBar.getProgress()]);

                }
            });

//If user don`t change value Font Size Abstract(in Settings logOut), then set DEFAULT Font Size Abstract and change it onSeekBar
            seekBarFontSizeAbstractLogOut.setMax(AbstractFontLabels.length - 1);

            // Restores the abstract slider for the signed-out section from the same shared keys.
            if (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("true")) {

                int AbstractPref = Integer.valueOf(preferences.getString(Config.TEXT_SIZE_ABSTRACT, ""));

                for (int i = 0; i < AbstractFontValues.length; i++) {

                    if (AbstractFontValues[i] == AbstractPref) {

                        seekBarFontSizeAbstractLogOut.setProgress(i);
                        fontsizeAbstractLogOut.setTextSize(AbstractFontValues[i]);

                    }
                }
            }

//Change Font Size Abstract
            seekBarFontSizeAbstractLogOut.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Stores the abstract size and sets its flag on release.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(Config.TEXT_SIZE_ABSTRACT, String.valueOf(AbstractFontValues[seekBar.getProgress()]));
                    editor.putString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "true");
                    editor.apply();

                    sizeAbstract = String.valueOf(AbstractFontValues[seekBar.getProgress()]);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    fontsizeAbstractLogOut.setTextSize(AbstractFontValues[seekBar.getProgress()]);

                }
            });

            // Same reset as the signed-in button: both flags become "false" and both sliders move
            // to index 3.
            defaultFontSizeLogOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(Config.TEXT_SIZE_CHANGE_TITLE, "false");
                    editor.putString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "false");
                    editor.apply();

                    seekBarFontSizeAbstractLogOut.setProgress(3);
                    fontsizeAbstractLogOut.setTextSize(AbstractFontValues[3]);

                    seekBarFontSizeLogOut.setProgress(3);
                    fontsizeTitleLogOut.setTextSize(TitleFontValues[3]);
                }
            });


            // These listeners are identical to the ones in the signed-in branch and replace them,
            // so the buttons behave the same in either state.
            mendeleevBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String Uid = Installation.id(SettingsActivity.this);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(APIClient.MENDELEY_URL+"?uid="+Uid), SettingsActivity.this, Mendeleev.class);
                    startActivity(browserIntent);
                    Log.d("url mendeley", APIClient.MENDELEY_URL+"?uid="+Uid);

                }
            });

            mendeleevBtnLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String Uid = Installation.id(SettingsActivity.this);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(APIClient.MENDELEY_URL+"?uid="+Uid), SettingsActivity.this, Mendeleev.class);
                    startActivity(browserIntent);
                    Log.d("url mendeley", APIClient.MENDELEY_URL+"?uid="+Uid);

                }
            });

            // Default index 3 applies when a flag is empty or "false", after any restore has run.
            if ((preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").isEmpty())
                    | (preferences.getString(Config.TEXT_SIZE_CHANGE_ABSTRACT, "").equals("false"))) {

                seekBarFontSizeAbstractLogOut.setProgress(3);
                fontsizeAbstractLogOut.setTextSize(AbstractFontValues[3]);

            }

            if ((preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").isEmpty())
                    | (preferences.getString(Config.TEXT_SIZE_CHANGE_TITLE, "").equals("false"))) {

                seekBarFontSizeLogOut.setProgress(3);
                fontsizeTitleLogOut.setTextSize(TitleFontValues[3]);

            }

            // The login banner text is set only here; the signed-in branch makes the banner
            // invisible instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                loginBanner.setText(Html.fromHtml(getString(R.string.log_in_to_your_paperchase_account)));
                loginBanner.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                loginBanner.setText(R.string.log_in_to_your_paperchase_account_no_html);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                pubchaseDeveloped.setText(Html.fromHtml(getString(R.string.pubchase_is_developed_by)));
                pubchaseDeveloped.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                pubchaseDeveloped.setText(R.string.pubchase_is_developed_by_no_html);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                calbevel.setText(Html.fromHtml(getString(R.string.calbevel)));
                calbevel.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                calbevel.setText(R.string.calbevel_no_html);
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (loginIn.equals("true")) {
                Intent intent = new Intent(this, LibraryActivity.class);
                startActivity(intent);
                finish();
            }

            if (loginIn.equals("false")) {
                finish();
            }
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    /**
     * No managed dialog is built here; every id yields null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    }

    // Downloads the profile image into the avatar file and shows it
    class DownloadImageFromURL extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Copies the URL in f_url[0] into pubchase/system/avatar.png under root, overwriting any
         * earlier file, and always returns null. If the directory does not exist, FileOutputStream
         * fails, and the general catch below logs the error.
         */
        protected String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                // Only the connect phase is bounded by TIME_OUT; a stalled read is not timed out
                // here.
                connection.setConnectTimeout(TIME_OUT);
                connection.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lengthOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(connection.getInputStream(),
                        8192);

                // Output stream
                OutputStream output = new FileOutputStream(
                        root + "/pubchase/system/avatar.png");

                // Data is copied in 1024-byte chunks.
                byte data[] = new byte[1024];

                long total = 0;

                // Progress is total * 100 / lengthOfFile, computed in long so a large total does
                // not overflow: 512 of 2048 bytes gives 25. onProgressUpdate ignores these values.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                // The streams are closed only when the copy finishes without an exception.
                input.close();

            } catch (SocketTimeoutException e) {
                // A timeout only raises the flag; no file is written and nothing is shown to the
                // user.
                connectionTimeout = true;
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            }

            return null;
        }

        protected void onProgressUpdate(String... progress) {

        }

        @Override
        protected void onPostExecute(String file_url) {
            // The flag is reset so that the next download starts without it; no other action is
            // taken.
            if(connectionTimeout) {
                connectionTimeout = false;


            }

            // The avatar is reloaded from the file whether or not the download succeeded, so after
            // a failure the view shows whatever file is already there, or no image.
            fileName = "avatar.png";
            path = new File(root + "/pubchase/system/" + fileName).getAbsolutePath();

            ImageUser.setImageDrawable(Drawable.createFromPath(path));
        }

    }
}
