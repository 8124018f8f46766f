/*
 * Shows the signed-in user's profile (nickname, signature, bound phone, VIP badge, avatar) from
 * UserService and lets the user edit parts of it. Nickname and signature edits open
 * SingleValueConfigureActivity with request code 1. onActivityResult sends the returned value
 * through ChangeUserInfoApi and, only on success, writes it to the in-memory user, the preferences
 * and the label. The avatar opens a grid dialog whose cells map to indexes into portraits;
 * confirming calls setPortrait, which updates the same three places on success. setUserViews runs
 * in onCreate and again in every onResume, so the screen picks up changes made elsewhere.
 */
package com.pribetor.ouhe.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.ChangeUserInfo.ChangeUserInfoApi;
import com.pribetor.ouhe.apis.ChangeUserInfo.ChangeUserInfoApiRequest;
import com.pribetor.ouhe.apis.logout.LogoutApi;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.PreferenceUtils;
import com.pribetor.ouhe.utils.StatusBarUtil;

public class UserInfoActivity extends AppCompatActivity {

    /**
     * Avatar drawables indexed by the user's portrait number, so valid numbers are 0 to 19. The
     * dialog grid is numbered in the same order, so a cell's position becomes the stored number;
     * reordering either side changes which picture a saved number shows.
     */
    private static final int[] portraits = {
        R.drawable.potrait_0,
        R.drawable.potrait_1,
        R.drawable.potrait_2,
        R.drawable.potrait_3,
        R.drawable.potrait_4,
        R.drawable.potrait_5,
        R.drawable.potrait_6,
        R.drawable.potrait_7,
        R.drawable.potrait_8,
        R.drawable.potrait_9,
        R.drawable.potrait_10,
        R.drawable.potrait_11,
        R.drawable.potrait_12,
        R.drawable.potrait_13,
        R.drawable.potrait_14,
        R.drawable.potrait_15,
        R.drawable.potrait_16,
        R.drawable.potrait_17,
        R.drawable.potrait_18,
        R.drawable.potrait_19,
    };

    private LinearLayout bindPhoneLayout;
    private LinearLayout changePasswordLayout;
    private LinearLayout nicknameLayout;
    private LinearLayout signatureLayout;
    private TextView bindPhoneView;
    private TextView ninameView;
    private TextView signatureView;
    private TextView pageNameView;
    private TextView vipView;
    private ImageView backView;
    private ImageView avatarView;
    /**
     * Avatar-dialog state: selectedView is the highlighted cell, selectedIndex its portrait index
     * (-1 for none) and loopIndex the counter used while numbering cells. The dismiss listener
     * resets all three, so a reopened dialog starts with nothing selected.
     */
    private View selectedView = null;
    private int selectedIndex = -1;
    private int loopIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWithPage(this);
        setContentView(R.layout.activity_user_info);
        loopIndex = 0;
        selectedView = null;
        selectedIndex = -1;
        nicknameLayout = findViewById(R.id.user_info_container_nickname);
        signatureLayout = findViewById(R.id.user_info_container_signature);
        bindPhoneLayout = findViewById(R.id.user_info_container_bind_phone);
        changePasswordLayout = findViewById(R.id.user_info_container_change_password);
        backView = findViewById(R.id.back);
        vipView = findViewById(R.id.vip);
        pageNameView = findViewById(R.id.page_name);
        pageNameView.setText("个人资料");
        nicknameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, SingleValueConfigureActivity.class);
                // onActivityResult compares the returned "name" extra with this same label, so the
                // two strings must stay identical.
                intent.putExtra("single_value_configure_name", "昵称");
                startActivityForResult(intent,1);
            }
        });
        signatureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, SingleValueConfigureActivity.class);
                intent.putExtra("single_value_configure_name", "签名");
                startActivityForResult(intent,1);
            }
        });
        bindPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        changePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(this.getClass().getSimpleName(), "forgot password handle");
                Intent intent = new Intent(UserInfoActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The exit button only opens a confirmation dialog; only its confirm button logs out and
        // closes this screen.
        View confirmView = findViewById(R.id.me_exit);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
                builder.setView(R.layout.confirm_dialog);
                final AlertDialog dialog = builder.create();
                if (dialog == null) {
                    return;
                }
                // show() must come before the findViewById calls, because an AlertDialog inflates
                // the layout given to setView only when it is shown; looked up earlier, the
                // buttons would be null.
                dialog.show();
                TextView cancelView = dialog.findViewById(R.id.cancel);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                TextView confirmView = dialog.findViewById(R.id.confirm);
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // logout clears the local user and preferences before returning; the
                        // server's answer arrives later through its callback, after this screen
                        // may already be gone.
                        logout();
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        });
        setUserViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the user whenever the screen comes back, so values changed in other screens
        // appear here.
        setUserViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the edit screen started with request code 1, and only when it returned
        // RESULT_OK; a cancelled edit changes nothing.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            final String value = data.getStringExtra("value");
            ChangeUserInfoApiRequest request = null;
            // Exactly one field of the request is filled: nickname first, signature second,
            // portrait third, as setPortrait also uses. Any other name returns without a request.
            if(name.equals("昵称")) {
                request = new ChangeUserInfoApiRequest(value, null, null);
            } else if (name.equals("签名")) {
                request = new ChangeUserInfoApiRequest(null, value, null);
            } else {
                return ;
            }
            ChangeUserInfoApi.request(request, new ApiCallback() {
                @Override
                public void successCallback(Object data) {
                    // Local copies change only after the server accepts the edit; the shared user,
                    // the saved preference and the label are updated together so they stay in
                    // step.
                    if(name.equals("昵称")) {
                        UserService.getUserInstance().setNickname(value);
                        PreferenceUtils.saveString(UserInfoActivity.this, "nickname", value);
                        ninameView.setText(value);
                    } else if (name.equals("签名")) {
                        UserService.getUserInstance().setSignature(value);
                        PreferenceUtils.saveString(UserInfoActivity.this, "signature", value);
                        signatureView.setText(value);
                    }
                }
                @Override
                public void failedCallback(String code, String message) {
                    if (UserInfoActivity.this != null) {
                        Toast.makeText(UserInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Looks up the profile views and fills them from UserService's current user, so a user must be
     * set; every getter is called on the returned instance. Each call also sets a new avatar click
     * listener, replacing the previous one.
     */
    private void setUserViews() {
        ninameView = findViewById(R.id.user_info_nickname);
        signatureView = findViewById(R.id.user_info_signature);
        bindPhoneView = findViewById(R.id.user_info_bind_phone);
        User userInstance = UserService.getUserInstance();
        ninameView.setText(userInstance.getNickname());
        signatureView.setText(userInstance.getSignature());
        bindPhoneView.setText(userInstance.getMobile());
        if(userInstance.getIsVip()) {
            vipView.setVisibility(View.VISIBLE);
        } else {
            vipView.setVisibility(View.GONE);
        }
        avatarView = findViewById(R.id.user_info_avatar);
        // The stored portrait number is used directly as the array index, e.g. 3 shows potrait_3.
        avatarView.setImageDrawable(getResources().getDrawable(portraits[userInstance.getPortrait()]));
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
                builder.setView(R.layout.portrait_selection);
                final AlertDialog dialog = builder.create();
                dialog.show();
                TableLayout displayTable = dialog.findViewById(R.id.portrait_selection_table_layout);
                final TextView messageView = dialog.findViewById(R.id.portrait_selection_message);
                messageView.setText("");
                // Any way the dialog closes (cancel, confirm, back key, outside tap) clears the
                // selection, so the next dialog cannot confirm a cell from an earlier one.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        selectedView = null;
                        loopIndex = 0;
                        selectedIndex = -1;
                    }
                });
                // Each cell of the table gets the running portrait index
                loopIndex = 0;
                // Rows are walked top to bottom and cells left to right; with five cells per row,
                // the cell at row 2, column 3 (counting from 0) gets index 2*5+3 = 13.
                for( int i = 0; i < displayTable.getChildCount(); i++) {
                    ViewGroup trView = (ViewGroup) displayTable.getChildAt(i);
                    for(int j = 0; j < trView.getChildCount(); j++) {
                        // The counter is copied into a final local because the listener runs
                        // later, when loopIndex has already reached the total cell count.
                        final int index = loopIndex;
                        trView.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectedIndex = index;
                                messageView.setText("");
                                if(selectedView != null) {
                                    // Removes the old highlight so that only one cell looks
                                    // selected at a time.
                                    selectedView.setBackground(null);
                                }
                                view.setBackground(getResources().getDrawable(R.drawable.portrait_selected_state));
                                selectedView = view;
                            }
                        });
                        loopIndex++;
                    }
                }

                TextView cancelView = dialog.findViewById(R.id.portrait_selection_cancel);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                TextView confirmView = dialog.findViewById(R.id.portrait_selection_confirm);
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming with no cell chosen keeps the dialog open and shows a prompt
                        // instead.
                        if(selectedView == null) {
                            messageView.setText("请先选择一个头像");
                        } else  {
                            // setPortrait returns without a request for indexes outside portraits,
                            // but the dialog closes either way.
                            setPortrait(selectedIndex);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears the session locally first: the shared user becomes null and the preferences are
     * wiped. Only then is the server told. A server failure only shows a toast; the local state is
     * not restored.
     */
    private void logout() {
        UserService.setUserInstance(null);
        PreferenceUtils.clear(this);
        LogoutApi.request(new ApiCallback() {
            @Override
            public void successCallback(Object data) {
            }

            @Override
            public void failedCallback(String code, String message) {
                if(UserInfoActivity.this != null) {
                    Toast.makeText(UserInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the new portrait number as text, e.g. index 7 becomes "7"; out-of-range indexes return
     * before any request. On success the avatar image, the in-memory user and the "pref_portrait"
     * preference are updated; on failure the server message is toasted and nothing changes.
     */
    private void setPortrait(final int index) {
        if(index < 0 || index >= portraits.length) {
            return;
        }
        ChangeUserInfoApiRequest request = new ChangeUserInfoApiRequest(null, null, String.valueOf(index));
        ChangeUserInfoApi.request(request, new ApiCallback() {
            @Override
            public void successCallback(Object data) {
                avatarView.setImageDrawable(getResources().getDrawable(portraits[index]));
                UserService.getUserInstance().setPortrait(index);
                PreferenceUtils.saveInt(UserInfoActivity.this, "pref_portrait", index);
            }

            @Override
            public void failedCallback(String code, String message) {
                Toast.makeText(UserInfoActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
