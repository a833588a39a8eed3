/*
 * Hosts the five main tabs in one container and switches between them with hide and show, so each
 * fragment is built once and then kept. index holds the tab to show. It is set from the launch
 * intent, from onNewIntent, from the uriType deep-link value in Constant, and from EventBus
 * events, and each of these paths ends in setChecked plus showFragment. loadData also registers
 * with EventBus, starts the update, advert and unread-count requests through MainPresenter, and
 * starts location once both location permissions are held. Presenter callbacks show the upgrade
 * dialog, the advert dialog or the unread badge. Back must be pressed twice within two seconds to
 * close.
 */
package com.jalnolia.yxqd.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.AppUpdateInfo;
import com.jalnolia.yxqd.bean.HomeBanner;
import com.jalnolia.yxqd.constant.Constant;
import com.jalnolia.yxqd.databinding.MainActivityBinding;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.IntentUtils;
import com.jalnolia.yxqd.utils.LocationUtils;
import com.jalnolia.yxqd.view.activity.iview.IMainView;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.fragment.CustomerFragment;
import com.jalnolia.yxqd.view.fragment.HomeFragment;
import com.jalnolia.yxqd.view.fragment.MessageFragment;
import com.jalnolia.yxqd.view.fragment.MineFragment;
import com.jalnolia.yxqd.view.fragment.TaskFragment;
import com.jalnolia.yxqd.view.presenter.MainPresenter;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<MainActivityBinding,MainPresenter> implements IMainView {
    /**
     * showFragment indexes this list directly by navigation position, so the add order fixes which
     * fragment each position shows, and a position outside 0 to 4 throws.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * Intent extra holding the tab position; when it is absent the tab is 0.
     */
    public static final String EXTRA_FRAGMENT_INDEX="extra_fragment_index";// 第几个
    /**
     * -1 means no fragment is shown yet, so the first showFragment call has nothing to hide and is
     * never skipped by the same-index check.
     */
    private int mCurrentIndex = -1;//显示的不是后台那个了

    private final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_CODE_PERMISSION = 11;//多个权限

    @Override
    protected boolean getIntentData(Intent intent) {
        // Stores the requested tab in index, which initView uses for its first selection.
        index = intent.getIntExtra(EXTRA_FRAGMENT_INDEX,0);
        return super.getIntentData(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switches tabs in the running activity; an intent without the extra falls back to tab 0.
        index = intent.getIntExtra(EXTRA_FRAGMENT_INDEX,0);
        binding.bottomNavigation.setChecked(index);
        showFragment(index);
    }

    @Override
    protected void initView() {

        // The fragments are only constructed here; showFragment adds each one to the container the
        // first time it is shown.
        mFragments.add(new HomeFragment());
        mFragments.add(new CustomerFragment());
        mFragments.add(new TaskFragment());
        mFragments.add(new MessageFragment());
        mFragments.add(new MineFragment());

        binding.bottomNavigation.setOnBottomNavigationClickListener(position -> {
            showFragment(position);
            return true;
        });
        binding.bottomNavigation.setChecked(index);
        showFragment(index);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void loadData() {
        // Deep-link type from Constant: 2, 3 and 6 open a separate screen on top of the default
        // tab, while 4 and 5 switch to tab 1 and tab 4.
        if (TextUtils.equals("2",Constant.uriType)) {
            startActivity(IDCardVerifyActivity.class);
        } else if (TextUtils.equals("3",Constant.uriType)) {
            startActivity(RechargeActivity.class);
        } else if (TextUtils.equals("4",Constant.uriType)) {
            index = 1;
            binding.bottomNavigation.setChecked(index);
            showFragment(index);
        } else if (TextUtils.equals("5",Constant.uriType)) {
            index = 4;
            binding.bottomNavigation.setChecked(index);
            showFragment(index);
        }else if (TextUtils.equals("6",Constant.uriType)) {
            startActivity(DeliverySettingActivity.class);
        }

        // Because event() is a sticky subscriber, registering delivers the most recent sticky
        // String event right away.
        EventBus.getDefault().register(this);
        mPresenter = new MainPresenter(this);
        appUpdateCheck();
        selectMainAdvert();
        selectMessageUnreadCount();
        // startLocation either begins locating or requests permission; after a full grant
        // EasyPermissions calls it again through @AfterPermissionGranted.
        startLocation();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in loadData so EventBus keeps no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needed for @AfterPermissionGranted: EasyPermissions reruns startLocation once
        // REQUEST_CODE_PERMISSION is fully granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation(){
        if (EasyPermissions.hasPermissions(MainActivity.this, perms)) {
            //已经获得了定位的权限
            LocationUtils.initLocation(this, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Null or failed fixes are dropped; a good fix updates Constant.currentCity
                    // and posts event_refresh_location so subscribers can reload.
                    if (location==null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS){
                        return;
                    }
                    Constant.currentCity = location.getCity();
                    EventBus.getDefault().post("event_refresh_location");
                }
            });
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    MainActivity.this,
                    "为了方便您能正常使用，需要获取定位权限",
                    REQUEST_CODE_PERMISSION,perms);
        }
    }

    private void showFragment(int position) {
        // Selecting the tab that is already shown does nothing.
        if (mCurrentIndex == position) {
            return;
        }
        // Tabs 2 and 3 get dark status bar text; every other tab gets light text.
        if (position==3||position==2) {
            //设置沉浸式,顶部状态栏颜色变暗
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }
        int oldIndex = mCurrentIndex;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment toFragment = mFragments.get(position);
        Fragment from = null;
        if (oldIndex != -1) {
            from = mFragments.get(oldIndex);
        }
        // A fragment already in the container is shown again instead of re-added, and a new one is
        // first added to frameLayout. For example, going from 0 to 2 for the first time adds
        // fragment 2 and hides fragment 0.
        if (toFragment.isAdded()) {
            if (from != null) {
                transaction.hide(from);
            }
            transaction.show(toFragment);
        } else {
            transaction.add(R.id.frameLayout, toFragment);
            if (from != null) {
                transaction.hide(from);
            }
        }
        transaction.show(toFragment);
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost of losing it if the activity is restored.
        transaction.commitAllowingStateLoss();
        // Recorded after the commit so the next call knows which fragment to hide.
        mCurrentIndex = position;
    }

    /**
     * Runs on the main thread because the handlers touch views, and is sticky so a string posted
     * before registration still arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void event(String event){
        switch (event){
            // Switches back to the home tab and checks it in the navigation.
            case "event_show_home_page":
                index = 0;
                binding.bottomNavigation.setChecked(index);
                showFragment(index);
                break;
            case "event_refresh_message_unread_count":
                selectMessageUnreadCount();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetUpdateInfoSuccess(AppUpdateInfo data) {
        // An is_update of 0 shows nothing. A non-zero force_update makes the dialog
        // non-cancelable, which leaves the upgrade button as the only way to close it.
        if (data.getIs_update() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("应用升级");
            builder.setMessage(data.getUpdate_description());
            builder.setCancelable(data.getForce_update() == 0);
            builder.setPositiveButton("升级", (dialog, which) -> {
                dialog.dismiss();
                DownloadManager manager = DownloadManager.getInstance(MainActivity.this);
                // The APK file name is the app name, an underscore, new_version and ".apk".
                manager.setApkName(getResources().getString(R.string.app_name) + "_" + data.getNew_version() + ".apk")
                        .setApkUrl(data.getApk_url())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .download();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onGetMainAdvertSuccess(HomeBanner data) {
        buildAdvertDialog(data);
    }

    @Override
    public void onGetUnreadCountSuccess(int data) {
        // The count goes straight to the navigation badge; the event_refresh_message_unread_count
        // event runs this query again.
        binding.bottomNavigation.setMessageCount(data);
    }

    /**
     * 检查更新
     */
    private void appUpdateCheck(){
        mPresenter.appUpdateCheck();
    }

    /**
     * 查询弹窗广告
     */
    private void selectMainAdvert(){
        mPresenter.selectMainAdvert();
    }
    /**
     * 消息未读数量
     */
    private void selectMessageUnreadCount(){
        mPresenter.selectMessageUnreadCount();
    }

    /**
     * 广告弹窗视图
     */
    private void buildAdvertDialog(HomeBanner homeBanner) {
        // The image is loaded from the static path plus getPic. Tapping it closes the dialog and
        // passes the banner to IntentUtils, while the close button only closes the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_main_advert, null);
        ImageView advertImage = view.findViewById(R.id.image);
        Glide.with(this).load("http://api.portal.example/static/"+homeBanner.getPic()).into(advertImage);
        advertImage.setOnClickListener(v -> {
            // mAdvertDialog is assigned only after these listeners are built, so each listener
            // checks that it is non-null and showing before dismissing it.
            if (mAdvertDialog!=null&&mAdvertDialog.isShowing()){
                mAdvertDialog.dismiss();
            }
            IntentUtils.goIntent(this,homeBanner);
        });
        view.findViewById(R.id.close).setOnClickListener(v -> {
            if (mAdvertDialog!=null&&mAdvertDialog.isShowing()
            ){
                mAdvertDialog.dismiss();
            }
        });
        // The dialog is 250 dp wide, wraps its content in height, and can be cancelled.
        mAdvertDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
                .setContentView(view).setWidthAndHeight((int) DisplayUtil.dp2px(250), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).show();
    }
    private ApplicationDialog mAdvertDialog;

    /**
     * True for two seconds after the first Back press.
     */
    private boolean mIsExit;
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // A second Back within 2000 ms finishes the activity. Otherwise a toast is shown, mIsExit
        // is set, and a delayed task clears it. Returning true consumes Back in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                new Handler().postDelayed(() -> mIsExit = false, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * The tab to select. It is written from intents, deep-link types and events just before each
     * showFragment call that uses it.
     */
    private int index=0;
}
