/*
 * Drives the personal center screen by inflating a data-bound layout once, caching its root view,
 * binding it to a PersonalCenterViewModel and wiring click handlers that open other screens. Each
 * onResume fires two remote requests. Account info is written into UserService's shared user
 * instance, saved, and then pushed into viewModel.login and viewModel.user. Community counts are
 * pushed into three string LiveData fields. Observers on user and login turn the sign-in and
 * avatar click listeners on or off, so those LiveData updates decide which actions respond.
 * Account-only screens are opened through gotoMustLogin, which sends the user to the login screen
 * when UserService reports no login.
 */
package com.pribetor.ouhe.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pribetor.ouhe.AlphaBallConstants
import com.pribetor.ouhe.R
import com.pribetor.ouhe.activities.CommunityFocusOrFansActivity
import com.pribetor.ouhe.activities.CommunityUserArticlesActivity
import com.pribetor.ouhe.activities.DiamondRecordsActivity
import com.pribetor.ouhe.activities.ExpertApplyActivity
import com.pribetor.ouhe.activities.GoldBeanActivity
import com.pribetor.ouhe.activities.LeaveMessageActivity
import com.pribetor.ouhe.activities.LoginActivity
import com.pribetor.ouhe.activities.MessageCenterActivity
import com.pribetor.ouhe.activities.MyNoteActivity
import com.pribetor.ouhe.activities.NoteIncomeActivity
import com.pribetor.ouhe.activities.PersonalInfoActivity
import com.pribetor.ouhe.activities.SettingsActivity
import com.pribetor.ouhe.activities.WealthActivity
import com.pribetor.ouhe.api.ApiCallback
import com.pribetor.ouhe.api.Backend
import com.pribetor.ouhe.api.Community
import com.pribetor.ouhe.api.HttpClient
import com.pribetor.ouhe.api.LifefulApiCallBack
import com.pribetor.ouhe.api.request.SigninApiRequest
import com.pribetor.ouhe.api.request.UserInfoApiRequest
import com.pribetor.ouhe.databinding.FragmentPersonalCenterBinding
import com.pribetor.ouhe.models.SignModel
import com.pribetor.ouhe.models.User
import com.pribetor.ouhe.models.UserInfoModel
import com.pribetor.ouhe.services.ApiRequestService
import com.pribetor.ouhe.services.UserService
import com.pribetor.ouhe.utils.NewStatusBarUtil
import com.pribetor.ouhe.viewmodel.PersonalCenterViewModel
import com.alibaba.fastjson.JSONObject

class PersonalCenterFragment : StatisticalFragment() {

    /**
     * Holds the inflated root; once it is set, onCreateView returns it unchanged, so the observers
     * and listeners below are registered only once per fragment instance.
     */
    private var v: View? = null

    private lateinit var viewModel: PersonalCenterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment and created here so it already exists when onCreateView binds it
        // to the layout.
        viewModel = ViewModelProviders.of(this).get(PersonalCenterViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the root was built earlier, the same view is reused with its listeners and nothing
        // below runs again.
        if (null != v) {
            return v
        }

        val binding: FragmentPersonalCenterBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center, container, false)
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        // A null user, set when the server reports no login, leaves the sign-in listener as it
        // was.
        viewModel.user.observe(this, Observer<User?> { user -> // update UI
            if (null != user) {
                // When already signed in, the listener is removed so tapping does nothing;
                // otherwise one is attached only if none exists, so repeated user emissions do not
                // rebuild it.
                if (user.isSignin) {
                    binding.signin.setOnClickListener(null)
                } else {
                    if (!binding.signin.hasOnClickListeners()) {
                        binding.signin.setOnClickListener(View.OnClickListener {
                            //签到
                            val apiRequest = SigninApiRequest()
                            val back = LifefulApiCallBack<SignModel>(object : ApiCallback<SignModel> {
                                override fun successCallback(data: SignModel) {
                                    // Adds the returned gold to the shared user's coins (for
                                    // example 120 plus 10 gives 130), marks it signed in and saves
                                    // it before publishing the user again so observers rerun.
                                    UserService.getUserInstance().goldCoin += data.gold
                                    UserService.getUserInstance().signin = true
                                    UserService.save()
                                    viewModel.user.value = UserService.getUserInstance()
                                }

                                // Failures are ignored and the listener stays attached, so the
                                // user can tap again.
                                override fun failedCallback(code: String, failedMessage: String) {
                                }

                            }, this@PersonalCenterFragment)
                            HttpClient.request(Backend.Api.signin, apiRequest, back)
                        })
                    }
                }
            }
        })
        viewModel.login.observe(this, Observer<Boolean?> { b ->
            if (b!!) {
                // When logged in, the head opens PersonalInfoActivity; the listener is attached
                // only if none is present.
                if (!binding.head.hasOnClickListeners()) {
                    binding.head.setOnClickListener(View.OnClickListener {
                        val intent = Intent(context, PersonalInfoActivity::class.java)
                        startActivity(intent)
                    })
                }
            } else {
                // When logged out, tapping the head does nothing.
                binding.head.setOnClickListener(null)
            }
        })
        v = binding.root
        (v!!.findViewById<View>(R.id.wealth)).setOnClickListener {
            gotoMustLogin(WealthActivity::class.java)
        }
        (v!!.findViewById<View>(R.id.note)).setOnClickListener {
            gotoMustLogin(MyNoteActivity::class.java)
        }
        (v!!.findViewById<View>(R.id.message_center)).setOnClickListener {
            val intent = Intent(v!!.context, MessageCenterActivity::class.java)
            val bundle = Bundle()
            // The unread count is added only when a user is loaded; otherwise the activity
            // receives an empty bundle.
            viewModel.user.value?.let { bundle.putInt("atUnreadSize", it.atUnreadSize) }
            intent.putExtras(bundle)
            startActivity(intent)
        }
        (v!!.findViewById<View>(R.id.message)).setOnClickListener {
            gotoMustLogin(LeaveMessageActivity::class.java)
        }
        (v!!.findViewById<View>(R.id.settings)).setOnClickListener {
            val intent = Intent(activity, SettingsActivity::class.java)
            startActivity(intent)
        }
        (v!!.findViewById<View>(R.id.expert)).setOnClickListener { gotoMustLogin(ExpertApplyActivity::class.java) }
        (v!!.findViewById<View>(R.id.cash)).setOnClickListener { gotoMustLogin(NoteIncomeActivity::class.java) }
        (v!!.findViewById<View>(R.id.gold)).setOnClickListener { gotoMustLogin(GoldBeanActivity::class.java) }
        (v!!.findViewById<View>(R.id.red_diamond)).setOnClickListener {gotoMustLogin(DiamondRecordsActivity::class.java)}

        (v!!.findViewById<View>(R.id.login)).setOnClickListener {
            val intent = Intent(v!!.context, LoginActivity::class.java)
            startActivity(intent)
        }

        (v!!.findViewById<View>(R.id.tiezi_container)).setOnClickListener {
            // Takes the user id straight from UserService with no login check, unlike the
            // gotoMustLogin entries.
            CommunityUserArticlesActivity.actionStart(v!!.context, UserService.getUserInstance().userId)
        }
        (v!!.findViewById<View>(R.id.fans_container)).setOnClickListener {
            // The fans container passes 0 and the focus container below passes 1 to the same
            // activity.
            CommunityFocusOrFansActivity.actionStart(v!!.context, 0)
        }
        (v!!.findViewById<View>(R.id.focus_container)).setOnClickListener {
            CommunityFocusOrFansActivity.actionStart(v!!.context, 1)
        }

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        NewStatusBarUtil.darkMode(activity, false)
        // Both requests run on every resume, so returning from sign-in, login or profile screens
        // reloads the counts and account data.
        getUserInfo()
        getTiebaUserInfo()
    }

    private fun getUserInfo() {
        //数据需要更新
        val apiRequest = UserInfoApiRequest()
        val back = LifefulApiCallBack<UserInfoModel>(object : ApiCallback<UserInfoModel> {
            override fun successCallback(data: UserInfoModel) {
                val user: User = UserService.getUserInstance()
                // Expects gold and diamond in the response to be non-null, because both are
                // force-unwrapped before they are stored.
                user.goldCoin = data.gold!!.toInt()
                user.nickname = data.nikename
                user.signature = data.signature
                user.mobile = data.mobile
                user.newPortraitType = data.newPortraitType
                user.newPortrait = data.newPortrait
                user.unreadSize = data.unreadSize
                user.vipEndTime = data.vipEndTime
                user.certifiedExpert = data.isCertifiedExpert
                user.cash = data.cash
                // The server's diamond value is divided by 100 before it is stored on the user.
                user.diamond = data.diamond!! / 100
                user.signin = data.signin

                // A missing vip flag counts as not VIP, the same as an explicit false.
                if(data.vip != null){
                    if(data.vip!!){
                        user.isVip = true
                    }else{
                        user.isVip = false
                    }
                }else{
                    user.isVip = false
                }

                // Saves first, then sets login before user, so the avatar listener is already set
                // when the user observer runs.
                UserService.save()
                viewModel.login.value = true
                viewModel.user.value = user
            }

            override fun failedCallback(code: String, failedMessage: String) {
                // Only the not-logged-in error clears the screen state; any other failure keeps
                // the values from the last success.
                if (AlphaBallConstants.API_ERROR_CODE_USER_NOT_LOGIN == code) {
                    viewModel.login.value = false
                    viewModel.user.value = null
                }
            }

        }, this@PersonalCenterFragment)
        HttpClient.request(Backend.Api.userInfo, apiRequest, back)
    }

    private fun getTiebaUserInfo(){
        val apiRequest = ApiRequestService.getApiRequest()
        HttpClient.request(Community.Api.userInfo, apiRequest, LifefulApiCallBack<JSONObject>(object : ApiCallback<JSONObject> {
            override fun successCallback(data: JSONObject?) {

                data?.let {
                    // fastjson's getIntValue yields 0 for a missing key, so absent counts show as
                    // "0"; a null payload leaves all three counts unchanged.
                    viewModel.contentCount.value = it.getIntValue("content").toString()
                    viewModel.fansCount.value = it.getIntValue("followers").toString()
                    viewModel.focusCount.value = it.getIntValue("following").toString()
                }
            }

            override fun failedCallback(code: String, failedMessage: String) {
            }

        }, this))
    }

    /**
     * Checks UserService at click time rather than the viewModel login flag, and falls back to
     * LoginActivity when no one is logged in.
     */
    private fun <T> gotoMustLogin(cls: Class<T>) {
        if (UserService.isLoggedIn()) {
            val intent = Intent(context, cls)
            startActivity(intent)
        } else {
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
        }
    }
}
