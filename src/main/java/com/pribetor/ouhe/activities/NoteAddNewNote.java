/*
 * Opens the new-note form only for a logged-in user. fetchNetworkData, run by the base class on
 * first creation, shows NoteAddNewNoteFragment at once when UserService reports a login, and
 * otherwise launches LoginActivity for a result. On return, RESULT_OK shows the form and any other
 * result closes the screen.
 */
package com.pribetor.ouhe.activities;

import android.app.Activity;
import android.content.Intent;

import com.pribetor.ouhe.fragments.NoteAddNewNoteFragment;
import com.pribetor.ouhe.services.UserService;

public class NoteAddNewNote extends NetworkActivity {
    @Override
    protected void fetchNetworkData() {
        if (UserService.isLoggedIn()) {
            showNetworkData();
            return;
        }
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, LoginActivity.requestCode);
    }

    @Override
    public void showNetworkData() {
        NoteAddNewNoteFragment  noteAddNewNoteFragment = new NoteAddNewNoteFragment();
        setFragment(noteAddNewNoteFragment);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginActivity.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showNetworkData();
            } else {
                finish();
            }
        }
    }
}
