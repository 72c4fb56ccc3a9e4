/*
 * Shown in place of a list when the user is not signed in. It picks its message from the static
 * SlideoutMenu.noLogin and offers a path to settings.
 */
package com.calbevel.pubchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class LibraryNoLoginActivity extends BaseActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.library_no_login);

		final TextView messageEmptyField = (TextView) this
				.findViewById(R.id.message_empty);

		// "journal" and "library" each select their own message. Any other value leaves the
		// layout's default text.
		if (SlideoutMenu.noLogin.equals("journal")) {
			messageEmptyField
					.setText(R.string.please_sign_in_to_use_the_library_recommended);
		}
		if (SlideoutMenu.noLogin.equals("library")) {
			messageEmptyField
					.setText(R.string.please_sign_in_to_use_the_library);
		}
	}

	/**
	 * Opens settings and finishes this screen, so Back from settings does not return here.
	 */
	public void settings(final View v) {

		Intent intent = new Intent(LibraryNoLoginActivity.this,
				SettingsActivity.class);
		startActivity(intent);
		LibraryNoLoginActivity.this.finish();
	}
}
