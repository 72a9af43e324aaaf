package com.calveto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calveto.app.loginActivity.SGInputPassWordActivity;
import com.calveto.app.loginActivity.SGInputPhoneNumberLoginActivity;
import com.calveto.app.loginActivity.SGWelcomeLoginActivity;
import com.calveto.app.mainActivity.SGMainActivity;
import com.calveto.app.meActivity.SGChangePassWordActivity;
import com.calveto.app.meActivity.SGSettingActivity;
import com.calveto.backend.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppScreens {

    private static SGChangePassWordActivity open(Intent intent) {
        return Robolectric.buildActivity(SGChangePassWordActivity.class, intent).setup().get();
    }

    private static void submit(SGChangePassWordActivity screen, String first, String second) {
        screen.editText1.setText(first);
        screen.editText2.setText(second);
        click(screen, R.id.change_password_update_updateButton);
        settle();
    }

    @Test
    public void quickLoginIsOfferedToAUserWhoLoggedOut() {
        SGMainActivity main = Robolectric.buildActivity(SGMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.activity_main_viewPager)).setCurrentItem(3, false);
        click(main, R.id.fragment_me_guanzhu_ll);
        assertEquals(SGInputPhoneNumberLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("13800000001", "123456");
        prefs().outLogin();
        click(main, R.id.fragment_me_guanzhu_ll);
        Intent next = nextStarted();
        assertEquals(SGWelcomeLoginActivity.class.getName(), next.getComponent().getClassName());
        SGWelcomeLoginActivity quick = Robolectric.buildActivity(SGWelcomeLoginActivity.class, next).setup().get();
        assertEquals("138****0001", ((TextView) quick.findViewById(R.id.welcome_login_user_phoneNumber_TV)).getText().toString());
        click(quick, R.id.welcome_login_user_phoneNumber_login_button);
        waitUntil("quick login", quick::isFinishing);
        assertEquals("1", prefs().getUserId());
        click(quick, R.id.welcome_login_user_use_otherPhoneNumber_login);
        assertEquals(SGInputPhoneNumberLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        prefs().setUserName("1380013");
        quick = Robolectric.buildActivity(SGWelcomeLoginActivity.class).setup().get();
        assertEquals("1380013", ((TextView) quick.findViewById(R.id.welcome_login_user_phoneNumber_TV)).getText().toString());
        assertEquals("1380013", Robolectric.buildActivity(SGSettingActivity.class).setup().get().userNameTV.getText().toString());
    }

    @Test
    public void changePasswordChecksTheOldOneAndStoresTheNewOne() {
        login("13800000001", "123456");
        SGSettingActivity settings = Robolectric.buildActivity(SGSettingActivity.class).setup().get();
        click(settings, R.id.me_setting_change_password);
        SGChangePassWordActivity screen = open(nextStarted());
        submit(screen, "", "");
        assertEquals("旧密码不能为空", lastToast());
        submit(screen, "000000", "abcdef");
        assertEquals("旧密码错误", lastToast());
        submit(screen, "123456", "abcdef");
        assertEquals("修改成功", lastToast());
        assertTrue(screen.isFinishing());
        assertTrue(StubBackend.state().contains("\"userName\":\"13800000001\",\"password\":\"abcdef\""));
        assertEquals("abcdef", prefs().getPassword());
    }

    @Test
    public void realNameVerificationIsStored() {
        login("13800000002", "654321");
        SGChangePassWordActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), SGChangePassWordActivity.class)
                .putExtra("activity_type", 1));
        assertEquals("实名认证", screen.activityTileTV.getText().toString());
        submit(screen, "刘飞", "");
        assertEquals("身份证号码不能为空", lastToast());
        submit(screen, "刘飞", "110101199202022222");
        assertEquals("绑定成功", lastToast());
        assertTrue(screen.isFinishing());
        assertTrue(StubBackend.state().contains("\"name\":\"刘飞\",\"idCardNum\":\"110101199202022222\""));
        assertEquals("110101199202022222", prefs().getIdCardNum());
    }

    @Test
    public void forgotPasswordFromTheLoginLinkShowsTheAnswer() {
        Intent intent = new Intent().putExtra(SGInputPassWordActivity.PHONENUMBER_KEY, "13800000001");
        SGInputPassWordActivity login = Robolectric.buildActivity(SGInputPassWordActivity.class, intent).setup().get();
        click(login, R.id.input_password_forget);
        SGChangePassWordActivity screen = open(nextStarted());
        assertEquals("忘记密码", screen.activityTileTV.getText().toString());
        submit(screen, "13800000001", "110101199001010000");
        assertEquals("手机号与身份证号码不匹配", lastToast());
        assertFalse(screen.isFinishing());
        submit(screen, "13800000001", "110101199001011234");
        assertEquals("您的密码是：123456", lastToast());
        assertTrue(screen.isFinishing());
    }
}
