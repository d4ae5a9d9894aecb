/*
 * Checks how CustomCallback handles three kinds of reply from the stub server: a user-info reply
 * whose data reaches onSuccess, a reply to an unknown token that posts a LoginOutEvent on the
 * default EventBus, and an sms reply whose message appears as a toast. The subscriber and the
 * anonymous callbacks all write into the one-slot array got, and each test then reads whatever
 * arrived there.
 */
package com.zenvovik.speed.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zenvovik.speed.Harness;
import com.zenvovik.speed.dto.GetUserInfoDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** CustomCallback's dispatch of code 0, 2 and other, on real replies from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CustomCallbackTest {

    /**
     * JUnit builds a fresh instance for each test, so this slot starts null every time; an array
     * is used because the anonymous callbacks cannot assign a local.
     */
    private final Object[] got = new Object[1];

    /**
     * EventBus delivers to this method only while this object is registered, which
     * codeTwoPostsLoginOutEvent does around its request.
     */
    @Subscribe
    public void onLoginOut(LoginOutEvent e) {
        got[0] = e;
    }

    private void getUserInfo(Map<String, String> map) {
        NetworkClient.getService(NetworkInterface.class).getUserInfo(map).enqueue(new CustomCallback<GetUserInfoDTO>() {
            @Override
            protected void onSuccess(GetUserInfoDTO data) {
                got[0] = data;
            }
        });
        // The wait ends once either the data is stored or a toast shows, so a reply that never
        // calls onSuccess still ends the wait, and the caller's assertion then says which case
        // happened.
        Harness.await(() -> got[0] != null || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void codeZeroHandsTheDataOn() {
        Harness.server();
        Harness.login("13800000001");
        getUserInfo(NetworkClient.getMap());
        assertEquals("13800000001", ((GetUserInfoDTO) got[0]).getMobile());
    }

    @Test
    public void codeTwoPostsLoginOutEvent() {
        Harness.server();
        // Registering before the request gives the event a subscriber; the finally unregisters
        // even on failure, because the default bus outlives the test.
        EventBus.getDefault().register(this);
        try {
            Map<String, String> map = new HashMap<>();
            // A token the test never obtained from a login, expected to draw the logout reply.
            map.put("token", "stale");
            getUserInfo(map);
            assertNotNull(((LoginOutEvent) got[0]).msg);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void otherCodesToastTheMessage() {
        Harness.server();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", "");
        // The raw type is enough here because the payload is never read; only the toast is
        // checked.
        NetworkClient.getService(NetworkInterface.class).sendSms(map).enqueue(new CustomCallback() {
            @Override
            protected void onSuccess(Object data) {
                got[0] = data;
            }
        });
        // Only the toast is awaited, since onSuccess is not expected to run for this reply.
        Harness.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
    }
}
