/*
 * Tests the saved-account popup of the login dialog. LoginHandler is built over the inflated
 * tysdkn_login_dialog layout, and the account table is emptied and seeded with u1/p1 and u2/p2.
 * Clicking the username dropdown shows a PopupWindow whose ListView lists those rows;
 * accessAccountListWindow exposes that window for the checks. Picking a row fills both fields.
 * Deleting a row removes it from the table and the list only while WRITE_EXTERNAL_STORAGE is
 * granted; without it the permission is requested instead.
 */
package com.sdk.tysdk.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sdk.tysdk.db.impl.UserLoginInfodao;

import gcby.manba.tyy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A plain Application is configured so no SDK application class runs during setup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginHandlerTest {
    private Activity activity;
    private LoginHandler handler;
    private View root;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = LayoutInflater.from(activity).inflate(R.layout.tysdkn_login_dialog, null);
        activity.setContentView(root);
        handler = new LoginHandler(activity, root);
        db = UserLoginInfodao.getInstance(activity).getWritableDatabase();
        // Deleting every row first means each test sees exactly the two accounts seeded next.
        db.delete(UserLoginInfodao.TABLE, null, null);
        save("u1", "p1");
        save("u2", "p2");
        // The permission is granted by default so deletes go through; one test denies it again.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void save(String username, String password) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        db.insert(UserLoginInfodao.TABLE, null, values);
    }

    /**
     * The window comes from LoginHandler only after the dropdown click, so it is checked as
     * showing before its list is returned.
     */
    private ListView openList() {
        root.findViewById(R.id.tysdkn_login_username_s).performClick();
        PopupWindow window = LoginHandler.accessAccountListWindow(handler);
        assertTrue(window.isShowing());
        return (ListView) window.getContentView().findViewById(R.id.tysdkn_dialog_account_listview);
    }

    /**
     * Each row is built fresh through the adapter with no recycled view and matched on its account
     * text. A missing account fails with an AssertionError naming it.
     */
    private View row(ListView list, String username) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (username.equals(row.<TextView>findViewById(R.id.tysdkn_login_dialog_account_list_item_account).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(username);
    }

    private String field(int id) {
        return root.<EditText>findViewById(id).getText().toString();
    }

    @Test
    public void pickingAnAccountFillsBothFieldsAndClosesTheList() {
        row(openList(), "u1").performClick();
        assertEquals("u1", field(R.id.tysdkn_login_username));
        assertEquals("p1", field(R.id.tysdkn_login_pass));
        assertFalse(LoginHandler.accessAccountListWindow(handler).isShowing());
    }

    @Test
    public void deletingRemovesTheAccountClearsItsFieldsAndClosesTheListAtTheLast() {
        // u1 is picked first so the fields hold u1 while u2 is deleted. The list is then reopened
        // because picking closes the window.
        ListView list = openList();
        row(list, "u1").performClick();
        list = openList();
        // Deleting u2 drops one row from the table and the adapter but leaves u1 in the fields and
        // keeps the window open.
        row(list, "u2").findViewById(R.id.tysdkn_login_dialog_account_list_item_delete).performClick();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, UserLoginInfodao.TABLE));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("u1", field(R.id.tysdkn_login_username));
        assertTrue(LoginHandler.accessAccountListWindow(handler).isShowing());

        // Deleting the last account, which is also the one in the fields, empties both fields and
        // closes the window.
        row(list, "u1").findViewById(R.id.tysdkn_login_dialog_account_list_item_delete).performClick();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, UserLoginInfodao.TABLE));
        assertEquals("", field(R.id.tysdkn_login_username));
        assertEquals("", field(R.id.tysdkn_login_pass));
        assertFalse(LoginHandler.accessAccountListWindow(handler).isShowing());
    }

    @Test
    public void withoutThePermissionNothingIsDeletedAndThePermissionIsAsked() {
        // With the permission denied, the delete click leaves both rows in place, shows a toast
        // and requests the permission with request code 456.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ListView list = openList();
        row(list, "u1").findViewById(R.id.tysdkn_login_dialog_account_list_item_delete).performClick();
        assertEquals(2, DatabaseUtils.queryNumEntries(db, UserLoginInfodao.TABLE));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("请打开SD卡读写权限", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(456, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
    }
}
