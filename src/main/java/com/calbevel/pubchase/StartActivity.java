/*
 * Creates the pubchase/system folder on external storage. It then opens SettingsActivity when
 * logged_in is false or missing, or JournalClubActivity when it is true.
 */
package com.calbevel.pubchase;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

public class StartActivity extends Activity {

    // shared preferences holding the sign in state
    SharedPreferences mPreferences;
    // external storage root under which the app's folder is created
    File rootDir = Environment.getExternalStorageDirectory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkAndCreateDirectory("/pubchase/system");

        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The two checks are opposite, so exactly one branch runs. Each branch finishes this
        // screen, so Back does not return to it.
        if(mPreferences.getBoolean("logged_in", false) == false) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            finish();
        }
        if(mPreferences.getBoolean("logged_in",false) == true) {
            Intent intent = new Intent(this, JournalClubActivity.class);
            startActivity(intent);
            finish();
        }
    }


    public void checkAndCreateDirectory(String dirName){
        // The path is the root's path string with dirName appended, so dirName must start with a
        // separator; mkdirs also creates any missing parent folders.
        File new_dir = new File(rootDir + dirName);
        if( !new_dir.exists() ){
            new_dir.mkdirs();
        }
    }
}
