/*
 * Covers the personal-info screen against the in-test backend. The avatar tests feed a picker
 * result by hand, and the nickname tests and the older name editor are judged through the stored
 * users/1 record. The WeChat bind, unbind and not-installed refusal are also covered. Success is
 * judged on the server side, through backend.store fields and the request lines in backend.log.
 * Refusals are judged by the latest toast together with the absence of a matching request.
 */
package com.braveren.papaedu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.user.EditNameActivity;
import com.braveren.papaedu.activity.user.ModifyNicknameActivity;
import com.braveren.papaedu.activity.user.PersonalInfoActivity;
import com.braveren.papaedu.login.WeChatApp;
import com.braveren.papaedu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The profile screen: avatar upload through the picker, nickname through its editor, the older name editor. */
public class ProfileTest extends ScreenTest {

    /**
     * Resets the picker's click gate, signs in, grants storage, opens the profile and taps the
     * avatar. It then answers the picker intent that tap started with a single image at path, and
     * idles so the screen acts on it; path need not point at a real file.
     */
    private PersonalInfoActivity pickAvatar(String path) throws Exception {
        // The picker ignores taps within 0.6 s of its last one, and the clock starts anew each test.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A null target works because the field is static; 0 is the base the clock advance below
        // is measured from.
        last.setLong(null, 0L);
        logIn();
        // Granted up front so that the next started activity after the avatar tap is the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInfoActivity a = launch(PersonalInfoActivity.class);
        // With lastClickTime at 0, advancing 1000 ms leaves 1000 ms since the last click, more
        // than the 600 ms window, so the avatar tap counts.
        advance(1000);
        click(a.getWindow().getDecorView(), R.id.user_image);
        Intent picker = shadowOf(a).getNextStartedActivity();
        LocalMedia m = LocalMedia.generateLocalMedia(path, "image/jpeg");
        // The crop path is set to the same file, so the result points at path whether the screen
        // reads the original or the cropped path.
        m.setCutPath(path);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        // Delivers RESULT_OK to the exact intent the profile started, with the list packed the way
        // PictureSelector packs its own results.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        idle();
        return a;
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        File f = File.createTempFile("avatar", ".jpg");
        // The file is given a few bytes so it exists with content; the stored avatar name must
        // then equal the temp file's name.
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        pickAvatar(f.getAbsolutePath());
        waitForRequest("POST /v1/me/avatar");
        waitFor("the stored avatar", () -> backend.store.find("users", 1).has("avatar_file"));
        assertEquals(f.getName(), backend.store.find("users", 1).get("avatar_file").getAsString());
    }

    @Test
    public void missingPictureIsNotUploaded() throws Exception {
        // A path with no file behind it: the screen must show the upload-failure toast, and no
        // logged request line may mention avatar.
        pickAvatar("/nonexistent/avatar.jpg");
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log.stream().noneMatch(l -> l.contains("avatar")));
    }

    @Test
    public void nicknameFromProfileIsSavedAndShown() {
        logIn();
        PersonalInfoActivity p = launch(PersonalInfoActivity.class);
        click(p.getWindow().getDecorView(), R.id.nickname_layout);
        ModifyNicknameActivity m = next(p, ModifyNicknameActivity.class);
        type(m.getWindow().getDecorView(), R.id.modify_nickname_et, "小帕");
        click(m.getWindow().getDecorView(), R.id.save_bar_tv);
        waitFor("the edit", m::isFinishing);
        assertEquals("小帕", backend.store.find("users", 1).get("nickname").getAsString());
        // The editor saved to the server itself; the profile label is checked only after RESULT_OK
        // with no data is delivered by hand for the editor's intent.
        shadowOf(p).receiveResult(new Intent(p, ModifyNicknameActivity.class), Activity.RESULT_OK, null);
        assertEquals("小帕", text(p.getWindow().getDecorView(), R.id.personal_nickname));
    }

    @Test
    public void olderNameEditorPutsTheNickname() {
        logIn();
        // The current name arrives in the nickName extra; the server must end with the typed
        // value, not this one.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class).putExtra("nickName", "帕帕同学");
        EditNameActivity a = launch(EditNameActivity.class, i);
        View root = a.getWindow().getDecorView();
        type(root, R.id.edit_name_et, "Papa");
        click(root, R.id.edit_ok_tv);
        waitFor("the save", a::isFinishing);
        assertEquals("Papa", backend.store.find("users", 1).get("nickname").getAsString());
    }

    @Test
    public void olderNameEditorRefusesAnEmptyName() {
        logIn();
        EditNameActivity a = launch(EditNameActivity.class);
        View root = a.getWindow().getDecorView();
        // An empty field is stopped on the client: the toast is shown and no request line starting
        // with PUT is logged.
        type(root, R.id.edit_name_et, "");
        click(root, R.id.edit_ok_tv);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("PUT")));
    }

    @Test
    public void weChatIsBoundThroughTheAuthAndShown() {
        logIn();
        // install() is what separates this test from bindingWithoutWeChatInstalledIsRefused, where
        // the same tap ends in a toast.
        WeChatApp.install();
        PersonalInfoActivity p = launch(PersonalInfoActivity.class);
        View root = p.getWindow().getDecorView();
        waitFor("the binding state", () -> "未绑定".equals(text(root, R.id.personal_wechat_name)));
        click(root, R.id.personal_wechat_name);
        // After the tap, WXEntryActivity is launched with an ERR_OK answer from WeChatApp.answer,
        // which is how the auth result reaches the app here; the profile still shown at root must
        // then post the bind.
        launch(WXEntryActivity.class, WeChatApp.answer(BaseResp.ErrCode.ERR_OK, "wx-bind-7", "lexue"));

        waitForRequest("POST /v1/bind/wechat");
        // The label must come to start with 微信用户, must equal the stored wechat_nickname exactly,
        // and the success toast must be the latest.
        waitFor("the nickname", () -> text(root, R.id.personal_wechat_name).startsWith("微信用户"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(text(root, R.id.personal_wechat_name), backend.store.find("users", 1).get("wechat_nickname").getAsString());
    }

    @Test
    public void weChatIsUnboundAfterTheConfirmation() {
        logIn();
        // The server user is marked bound before launch, so the label first shows the stored
        // nickname instead of the unbound text.
        backend.store.find("users", 1).addProperty("wechat_openid", "o123");
        backend.store.find("users", 1).addProperty("wechat_nickname", "帕帕微信");
        PersonalInfoActivity p = launch(PersonalInfoActivity.class);
        View root = p.getWindow().getDecorView();
        waitFor("the bound account", () -> "帕帕微信".equals(text(root, R.id.personal_wechat_name)));
        click(root, R.id.personal_wechat_name);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The unbind is sent only after the dialog's positive button; afterwards the label shows
        // the unbound text and the stored openid is kept as an empty string rather than removed.
        waitForRequest("POST /v1/unbind/wechat");
        waitFor("the label", () -> "未绑定".equals(text(root, R.id.personal_wechat_name)));
        assertEquals("", backend.store.find("users", 1).get("wechat_openid").getAsString());
    }

    @Test
    public void bindingWithoutWeChatInstalledIsRefused() {
        logIn();
        PersonalInfoActivity p = launch(PersonalInfoActivity.class);
        View root = p.getWindow().getDecorView();
        waitFor("the binding state", () -> "未绑定".equals(text(root, R.id.personal_wechat_name)));
        click(root, R.id.personal_wechat_name);
        assertEquals("请检查手机上是否安装微信", ShadowToast.getTextOfLatestToast());
        // No request line containing bind may appear, which also rules out an unbind.
        assertTrue(backend.log.stream().noneMatch(l -> l.contains("bind")));
    }
}
