/*
 * Loads the user's profile from the server and fills the five rows. Tapping a row opens a matching
 * picker or input, and each chosen value goes through requestUpdate to the endpoint for its key. A
 * successful update calls requestUserIndex again, so the rows show what the server returns rather
 * than what was typed. The avatar takes a longer path: permissions, a gallery pick with a square
 * crop, Luban compression, an image upload, and then an avatar update with the uploaded URL.
 */
package com.zenvovik.speed.ui.act.tab5.personalinfo;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.ImgUploadDTO;
import com.zenvovik.speed.dto.UserIndexDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人信息: shows the user's avatar, nickname, gender, birthday and intro, and changes each of
 * them. Every change reloads the page from the server.
 */
public class PersonalInfoAct extends BaseActivity {
    /**
     * Log tag for the compression callbacks.
     */
    private static final String TAG = PersonalInfoAct.class.getSimpleName();

    /**
     * The rows and their text views are bound by PersonalInfoAct_ViewBinding, which also sends row
     * taps to onClick.
     */
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_intro)
    LinearLayout llIntro;
    @BindView(R.id.tv_intro)
    TextView tvIntro;

    /**
     * Gender values sent and read: "1" 男, "2" 女.
     */
    private static final String[] GENDERS = {"男", "女"};

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PersonalInfoAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, since the views are found through the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_personal_info;
    }

    @Override
    protected void initView() {
        topBar.setTitle("个人信息");
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The rows stay as the layout has them until this first profile reply arrives.
        requestUserIndex();
    }

    @Override
    protected void initListener() {

    }

    /**
     * The binding class wires exactly these five rows to this method, each passing itself, so the
     * switch below works on the tapped row's id.
     */
    @OnClick({R.id.ll_header, R.id.ll_nickname, R.id.ll_gender, R.id.ll_birthday, R.id.ll_intro})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header:
                // The avatar needs storage and camera permissions before the gallery can open.
                initPermission();
                break;
            case R.id.ll_nickname:
                // The current nickname is prefilled; the key nickname has no case of its own in
                // requestUpdate and takes its default branch.
                showInput("修改昵称", tvNickname.getText().toString(), "nickname");
                break;
            case R.id.ll_gender:
                new AlertDialog.Builder(this)
                        .setTitle("修改性别")
                        .setItems(GENDERS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index into GENDERS, so the value sent is one more:
                                // picking 女 at index 1 sends "2".
                                requestUpdate("gender", String.valueOf(which + 1));
                            }
                        })
                        .show();
                break;
            case R.id.ll_birthday:
                // The picker opens at today's date from the device clock.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months count from 0, hence month + 1; the format zero-pads,
                        // so month 0 and day 7 become "01" and "07". Locale.CHINA keeps the digits
                        // the same whatever the device language.
                        requestUpdate("birthday", String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ll_intro:
                // The intro works like the nickname, with its own key and endpoint.
                showInput("修改个性签名", tvIntro.getText().toString(), "intro");
                break;
        }
    }

    /**
     * A text dialog for the nickname or the intro; an empty text is refused.
     */
    private void showInput(String title, String text, String key) {
        // A plain EditText is the dialog's only content and is read back by the confirm listener.
        EditText editText = new EditText(this);
        editText.setText(text);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed first, so text made only of spaces also counts as empty.
                        String value = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(value)) {
                            // The dialog closes anyway, as AlertDialog buttons dismiss it, so the
                            // user must tap the row again.
                            MyToast.show("内容为空");
                            return;
                        }
                        requestUpdate(key, value);
                    }
                })
                .show();
    }

    /**
     * Sends one changed value under its key to its own endpoint, then reloads the page.
     */
    private void requestUpdate(String key, String value) {
        // The common map from NetworkClient plus this single key; the same map is sent to
        // whichever endpoint is picked.
        Map<String, String> map = NetworkClient.getMap();
        map.put(key, value);
        NetworkInterface service = NetworkClient.getService(NetworkInterface.class);
        // A raw Call, so one variable can hold any of the five endpoint calls.
        Call call;
        switch (key) {
            case "avatar":
                call = service.updateAvatar(map);
                break;
            case "gender":
                call = service.updateGender(map);
                break;
            case "birthday":
                call = service.updateBirthday(map);
                break;
            case "intro":
                call = service.updateIntro(map);
                break;
            default:
                // Any key not listed above, in practice nickname, goes to updateNickname.
                call = service.updateNickname(map);
                break;
        }
        // The raw callback has two success overloads: the message one shows the server's text as a
        // toast, and the data one reloads the profile.
        call.enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(String msg) {
                super.onSuccess(msg);
                MyToast.show(msg);
            }

            @Override
            protected void onSuccess(Object data) {
                // Reloading instead of setting the text directly keeps the rows equal to what the
                // server stored.
                requestUserIndex();
            }
        });
    }

    private void requestUserIndex() {
        // The profile request sends only the common map.
        HashMap<String, String> map = NetworkClient.getMap();
        NetworkClient.getService(NetworkInterface.class)
                .userIndex(map)
                .enqueue(new CustomCallback<UserIndexDTO>() {
                    @Override
                    protected void onSuccess(UserIndexDTO dto) {
                        // Nothing is drawn on a destroyed screen or from an empty reply.
                        if (dto == null || isDestroyed()) {
                            return;
                        }
                        // The avatar is loaded round; a failed load shows the default header
                        // drawable.
                        Glide.with(PersonalInfoAct.this)
                                .load(StringUtils.notNull(dto.getAvatar()))
                                .apply(new RequestOptions().circleCrop().error(R.drawable.ic_tab5_header_default))
                                .into(ivHeader);
                        tvNickname.setText(StringUtils.notNull(dto.getNickname()));
                        // Only "1" and "2" map to a label; any other value clears the gender text.
                        switch (StringUtils.notNull(dto.getGender())) {
                            case "1":
                                tvGender.setText(GENDERS[0]);
                                break;
                            case "2":
                                tvGender.setText(GENDERS[1]);
                                break;
                            default:
                                tvGender.setText("");
                                break;
                        }
                        // Birthday and intro are shown as the server sends them, without
                        // reformatting.
                        tvBirthday.setText(StringUtils.notNull(dto.getBirthday()));
                        tvIntro.setText(StringUtils.notNull(dto.getIntro()));
                    }
                });
    }

    /**
     * The gallery opens only when storage and camera permissions are all granted.
     */
    private void initPermission() {
        // PermissionX asks for the three permissions together; a denial first gets an explanation
        // dialog, and a permanent denial offers a dialog leading to the app settings.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            toRxGalleryFinal();
                        } else {
                            // The denied permission names appear in the toast in the list's
                            // printed form.
                            MyToast.show("您拒绝了如下权限：" + deniedList);
                        }
                    }
                });
    }

    /**
     * 图片选择库RxGalleryFinal: one image, cropped square.
     */
    private void toRxGalleryFinal() {
        // radio picks a single image; the only crop option is the 1:1 ratio, and Picasso loads the
        // thumbnails.
        RxGalleryFinal.with(this)
                .image()
                .radio()
                .cropAspectRatioOptions(0, new AspectRatio("1:1", 30, 30))
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        // Compression starts from the result's original path.
                        compressImage(imageRadioResultEvent.getResult().getOriginalPath());
                    }
                })
                .openGallery();
    }

    /**
     * 鲁班压缩图片: files under 100 KB, empty paths and gifs are not compressed.
     */
    private void compressImage(String path) {
        // The filter lowercases the path first, so .GIF is caught as well as .gif.
        Luban.with(this).load(path).ignoreBy(100).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                LogUtils.i(TAG, "Luban on Start");
            }

            @Override
            public void onSuccess(File file) {
                LogUtils.i(TAG, "Luban on Success");
                // The file handed back by Luban is what gets uploaded.
                requestIdUpload(file);
            }

            @Override
            public void onError(Throwable e) {
                // A failed compression is only logged; no upload or toast follows, and the avatar
                // stays as it was.
                LogUtils.e(TAG, "Luban on Error" + e.toString());
            }
        }).launch();
    }

    /**
     * Uploads the avatar with file_type "2", then saves its URL as the user's avatar.
     */
    private void requestIdUpload(File file) {
        HashMap<String, String> map = NetworkClient.getMap();
        // file_type "2" is sent with the common map; the file itself goes as a separate argument
        // built by setFileOption.
        map.put("file_type", "2");
        NetworkClient.getService(NetworkInterface.class)
                .imgUpload(NetworkClient.toMapForPost(map), NetworkClient.setFileOption(file))
                .enqueue(new CustomCallback<ImgUploadDTO>() {
                    @Override
                    protected void onSuccess(ImgUploadDTO data) {
                        // No reply data means no URL, so the avatar is not changed.
                        if (data == null) {
                            return;
                        }
                        // Saving the URL runs requestUpdate with key avatar, whose success reloads
                        // the profile and so draws the new image.
                        requestUpdate("avatar", StringUtils.notNull(data.getUrl()));
                    }
                });
    }
}
