/*
 * Tests of the two-step login. passwordScreen() fills the phone screen, checks that it starts the
 * password screen, and builds that screen from the same intent. A successful login stores the user
 * in SGSharedPrefUtils and broadcasts RECEIVE_LOGIN; empty fields and a wrong password only
 * produce toasts.
 */
package com.calveto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calveto.app.loginActivity.SGInputPassWordActivity;
import com.calveto.app.loginActivity.SGInputPhoneNumberLoginActivity;
import com.calveto.app.loginActivity.SGWelcomeLoginActivity;
import com.calveto.app.utils.SGSharedPrefUtils;
import com.calveto.app.webActivity.SGWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppScreens {

    private SGInputPhoneNumberLoginActivity phoneScreen() {
        return Robolectric.buildActivity(SGInputPhoneNumberLoginActivity.class).setup().get();
    }

    private SGInputPassWordActivity passwordScreen(String phone) {
        SGInputPhoneNumberLoginActivity screen = phoneScreen();
        screen.phoneNumberET.setText(phone);
        click(screen, R.id.input_phoneNumber_nextButton);
        Intent next = nextStarted();
        assertEquals(SGInputPassWordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SGInputPassWordActivity.class, next).setup().get();
    }

    @Test
    public void phoneThenPasswordLogsInAndTellsTheApp() {
        SGInputPassWordActivity screen = passwordScreen("13800000001");
        screen.passwordET.setText("123456");
        click(screen, R.id.input_password_commit_button);
        // The login ends asynchronously and the screen closing marks its end, so the stored values
        // are read only after that.
        waitUntil("login", screen::isFinishing);

        SGSharedPrefUtils stored = SGSharedPrefUtils.getInstance(RuntimeEnvironment.getApplication());
        // The user id is stored as a string.
        assertEquals("1", stored.getUserId());
        assertEquals("13800000001", stored.getUserName());
        assertEquals("玩家小明", stored.getNickName());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> SGWelcomeLoginActivity.RECEIVE_LOGIN.equals(sent.getAction())));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        SGInputPhoneNumberLoginActivity phone = phoneScreen();
        // An empty phone number is refused before any password screen starts.
        click(phone, R.id.input_phoneNumber_nextButton);
        assertEquals("请输入正确的手机号", lastToast());

        SGInputPassWordActivity screen = passwordScreen("13800000001");
        click(screen, R.id.input_password_commit_button);
        assertEquals("密码不能为空", lastToast());
        screen.passwordET.setText("000000");
        click(screen, R.id.input_password_commit_button);
        settle();
        assertEquals("密码错误", lastToast());
        // After the refused password nothing is stored, and the getter returns the string null.
        assertEquals("null", SGSharedPrefUtils.getInstance(screen).getUserId());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        SGInputPhoneNumberLoginActivity screen = phoneScreen();
        click(screen, R.id.input_phoneNumber_agreement);
        // Both links use the calveto.pages base URL.
        assertEquals(System.getProperty("calveto.pages") + "agreement.html", nextStarted().getStringExtra(SGWebActivity.WEB_URL));
        click(screen, R.id.input_phoneNumber_privacy);
        assertEquals(System.getProperty("calveto.pages") + "privacy.html", nextStarted().getStringExtra(SGWebActivity.WEB_URL));
    }
}
