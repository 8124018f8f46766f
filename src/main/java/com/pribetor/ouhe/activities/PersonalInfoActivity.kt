/*
 * Shows the signed-in user's profile and lets the user edit it: the nickname, signature and
 * built-in portrait dialogs, the password screen, and logout hang off rows set up in onCreate.
 * onResume reads the user from UserService again each time the screen returns, so values are
 * refreshed after, for example, coming back from ResetPwdActivity or the crop screen. A custom
 * portrait runs in a fixed order: selection dialog, then the crop activity, then onActivityResult,
 * uploadCustomPortrait and finally saveCustomPortrait. The upload depends on the oss field, which
 * is shared state filled in the background by queryOssModel at creation.
 */
package com.pribetor.ouhe.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pribetor.ouhe.R
import com.pribetor.ouhe.adapter.BindingAdapters
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.Community
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.ChangeUserInfoApiRequest
import com.pribetor.ouhe.fragments.DialogFragment
import com.pribetor.ouhe.fragments.ModifyNicknameDialogFragment
import com.pribetor.ouhe.fragments.ModifySignDialogFragment
import com.pribetor.ouhe.fragments.ModifySystemPortraitDialogFragment
import com.pribetor.ouhe.models.OssModel
import com.pribetor.ouhe.services.ApiRequestService
import com.pribetor.ouhe.services.UserService
import com.pribetor.ouhe.utils.PreferenceUtils
import com.pribetor.ouhe.utils.UploadImage
import com.pribetor.ouhe.utils.UploadSuccessCallback
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.Serializable

class PersonalInfoActivity : BaseActivity() {

    /**
     * Null until the request started by queryOssModel succeeds; uploadCustomPortrait does nothing
     * while it is null.
     */
    private var oss: OssModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_info)

        baseTitleImmersive()

        findViewById<View>(R.id.logout).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // The listener does not capture the activity. It gets it from the dialog at click
                // time, so the activity it finishes is whichever one currently hosts the dialog.
                val listener = object : DialogFragment.DialogListener {
                    override fun onDialogPositiveClick(dialog: androidx.fragment.app.DialogFragment) {
                        val activity = dialog.requireActivity() as PersonalInfoActivity
                        activity.logout()
                        dialog.dismiss()
                        // Logout runs before finish, so UserService and preferences are cleared
                        // before the screen closes.
                        activity.finish()
                    }

                    override fun onDialogNegativeClick(dialog: androidx.fragment.app.DialogFragment) {
                        dialog.dismiss()
                    }
                }

                val dialogFragment = DialogFragment()

                val bundle = Bundle()
                // The callbacks and the dialog's title, message and button labels reach the
                // fragment only through its arguments bundle, under these keys.
                bundle.putSerializable("LISTENER_KEY", listener as Serializable)
                bundle.putString("TITLE_KEY", "温馨提示")
                bundle.putString("CONTENT_KEY", "是否退出?")
                bundle.putString("YES_KEY", "确认")
                bundle.putString("NO_KEY", "取消")
                dialogFragment.arguments = bundle

                // Every dialog on this screen is shown under the same tag "1".
                dialogFragment.show(
                    supportFragmentManager,
                    "1"
                )
            }
        })

        findViewById<View>(R.id.nickname_item).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val dialogFragment = ModifyNicknameDialogFragment()
                dialogFragment.show(
                        supportFragmentManager,
                    "1"
                )
            }
        })

        findViewById<View>(R.id.sign_item).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val dialogFragment = ModifySignDialogFragment()
                dialogFragment.show(
                    supportFragmentManager,
                    "1"
                )
            }
        })

        findViewById<View>(R.id.pwd_item).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val intent = Intent(this@PersonalInfoActivity, ResetPwdActivity::class.java)
                startActivity(intent)
            }
        })

        findViewById<View>(R.id.portrait_item).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                setCustomPortrait()
            }
        })

        queryOssModel()
    }

    override fun onResume() {
        super.onResume()

        // The `!!` makes this screen require a signed-in user whenever it resumes.
        val user = UserService.getUserInstance()!!

        val portrait = findViewById<ImageView>(R.id.portrait)
        // The portrait is drawn from the user's new-portrait type and value.
        BindingAdapters.bindPortrait(portrait, user.getNewPortraitType(), user.getNewPortrait(), 18)

        val nickname = findViewById<TextView>(R.id.nickname)
        nickname.setText(user.getNickname())

        val sign = findViewById<TextView>(R.id.sign)
        sign.setText(user.getSignature())

        val phone = findViewById<TextView>(R.id.phone)
        val mobile = user.getMobile()
        phone.setText(mobile)
    }

    fun logout() {
        // Local state is cleared first, and only then is the server told. The request's callbacks
        // ignore both success and failure, so a failed logout call still leaves the user signed
        // out locally.
        UserService.setUserInstance(null)

        PreferenceUtils.clear(this)

        HttpClient.request(Backend.Api.logout, ApiRequestService.getApiRequest(), LifefulApiCallBack<Any>(object : ApiCallback<Any> {

            override fun successCallback(data: Any) {
            }

            override fun failedCallback(code: String, failedMessage: String) {
            }
        }, this))
    }

    private fun setCustomPortrait() {
        val builder = AlertDialog.Builder(this)
        builder.setView(R.layout.portrait_place_selection)
        // The dialog's views are looked up only after show(), because an AlertDialog installs its
        // content view when it is shown.
        val dialog = builder.create()

        dialog.show()

        // The selection layout must contain the cancel and camera views, or the `!!` throws. The
        // built-in option below is optional and is null-checked.
        val cancel = dialog.findViewById<TextView>(R.id.portrait_place_select_cancel)!!
        cancel.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })

        val camera = dialog.findViewById<TextView>(R.id.portrait_place_select_camera)!!
        camera.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // 0 is PackageManager.PERMISSION_GRANTED. Without the storage permission, only the
                // request (code 11) is made and the dialog stays open, so the user must tap camera
                // again after granting it.
                if (ContextCompat.checkSelfPermission(this@PersonalInfoActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != 0) {
                    ActivityCompat.requestPermissions(
                        this@PersonalInfoActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 11)
                } else {
                    // The crop screen uses a fixed aspect ratio. Its result comes back through
                    // onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setFixAspectRatio(
                        true).start(
                        this@PersonalInfoActivity)

                    dialog.dismiss()
                }
            }
        })

        val builtin = dialog.findViewById<TextView>(R.id.portrait_place_select_builtin)
        if (builtin != null) {
            builtin.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {
                    val dialogFragment = ModifySystemPortraitDialogFragment()
                    dialogFragment.show(
                            supportFragmentManager,
                        "1"
                    )
                    dialog.dismiss()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are handled only by super. A cancelled crop (a result
        // other than RESULT_OK) is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.getUri()
                // The cropped image is passed on as a file path taken from the result URI.
                uploadCustomPortrait(resultUri.getPath())
            }
        }
    }

    private fun uploadCustomPortrait(imagePath: String?) {
        // If the OSS model has not arrived, either because it is still pending or because the
        // request failed, the cropped image is dropped with no message.
        if (oss == null) {
            return
        }

        val upload = UploadImage(this, oss, imagePath, object : UploadSuccessCallback {

            // Only the object URL is kept. The presigned and access URLs are not used.
            override fun callBack(presignedUrl: String, accessUrl: String, objectUrlString: String) {
                saveCustomPortrait(objectUrlString)
            }
        })
        upload.execute()
    }

    private fun saveCustomPortrait(uriString: String) {
        // Only the third field carries the new portrait, and the first two are left null. The
        // local user object is not updated here, so onResume keeps showing the previous portrait.
        val requestBody = ChangeUserInfoApiRequest(null, null, uriString, 1)
        HttpClient.request(Backend.Api.changeUserInfo, requestBody, LifefulApiCallBack<Any>(object :
            ApiCallback<Any> {

            override fun successCallback(data: Any) {
                Toast.makeText(this@PersonalInfoActivity, "头像上传成功, 正在审核中", Toast.LENGTH_SHORT).show()
            }

            override fun failedCallback(code: String, failedMessage: String) {
                Toast.makeText(this@PersonalInfoActivity, failedMessage, Toast.LENGTH_SHORT).show()
            }
        }, this))
    }

    private fun queryOssModel() {
        // Runs once per onCreate. A failure shows the server's message and leaves oss null, which
        // turns off custom-portrait uploads on this screen.
        HttpClient.request(Community.Api.oss, ApiRequestService.getApiRequest(), LifefulApiCallBack<OssModel>(object : ApiCallback<OssModel> {

            override fun successCallback(data: OssModel) {
                oss = data
            }

            override fun failedCallback(code: String, failedMessage: String) {
                Toast.makeText(this@PersonalInfoActivity, failedMessage, Toast.LENGTH_SHORT).show()
            }
        }, this))
    }
}
