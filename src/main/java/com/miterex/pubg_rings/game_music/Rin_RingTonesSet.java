package com.miterex.pubg_rings.game_music;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.melbevo.Rabab_MyConstants;
import com.melbevo.Rabab_MyRing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import static android.Manifest.permission.READ_CONTACTS;
import static androidx.core.app.ActivityCompat.requestPermissions;
import static androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale;

/**
 * Binds the ring option views of the given Activity. Each option copies the raw resource to
 * external storage, registers it in MediaStore, and then sets it as the default ringtone,
 * notification or alarm, or picks a contact for it. Request codes are the RingtoneManager type
 * constants, or 100 for contacts, so result handlers can tell which action to resume.
 */
public class Rin_RingTonesSet {
    Activity context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Rabab_MyRing myRing;
    LinearLayout settingll, notifill, alerm, phone;
    int coins;
    RelativeLayout contact;
    TextView coinstv;
    AlertDialog.Builder alertDialog;
    boolean isVideo;
    Intent intent;

    /**
     * Call only after the Activity's setContentView. initView uses findViewById, and setViewData
     * would throw NullPointerException on views that are not found.
     */
    public Rin_RingTonesSet(Activity context, Rabab_MyRing myRing) {//region the Constructor Method 2 perameter  context and Myring
        this.context = context;
        this.myRing = myRing; // pass to 1 parameter of audios
        // The preferences file is named after the package.
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);// get Private DataBase To store
        editor = sharedPreferences.edit();//editor the sharedpreferences tool to browse Database
        initView();
        setViewData();
    } //endregion

    void initView() {// To key all local item from XML
        coinstv = context.findViewById(R.id.randuc_setring_coinscount);
        settingll = context.findViewById(R.id.randuc_ring_info_settingll);
        notifill = context.findViewById(R.id.randuc_ring_info_notifill);
        contact = context.findViewById(R.id.randuc_ring_info_contactr);
        alerm = context.findViewById(R.id.randuc_ring_info_alerm);
        phone = context.findViewById(R.id.randuc_ring_info_phone);
    }

    void setViewData() {//To set the click listeners of the ring options
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order is: WRITE_SETTINGS first, then storage permission, then set. Each
                // request uses the ring type as its request code, so the same type can be retried
                // once permission is granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //No runtime permission needed below Android 6 for Ringtone
                    setRing(myRing.getName(), RingtoneManager.TYPE_RINGTONE, null, null);
                } else {
                    // Settings.System.canWrite exists only from API 23, which is why it sits
                    // behind the SDK check.
                    if (!Settings.System.canWrite(context)) {
                        requestWriteSettings(RingtoneManager.TYPE_RINGTONE);
                    } else {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_RINGTONE);
                        } else {
                            setRing(myRing.getName(), RingtoneManager.TYPE_RINGTONE, null, null);
                        }
                    }
                }
            }
        });
        notifill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//No runtime permission needed below Android 6
                    setRing(myRing.getName(), RingtoneManager.TYPE_NOTIFICATION, null, null);
                } else {
                    if (!Settings.System.canWrite(context)) {
                        requestWriteSettings(RingtoneManager.TYPE_NOTIFICATION);
                    } else {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_NOTIFICATION);
                        } else {
                            setRing(myRing.getName(), RingtoneManager.TYPE_NOTIFICATION, null, null);
                        }
                    }
                }
            }
        });
        alerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//No runtime permission needed below Android 6
                    setRing(myRing.getName(), RingtoneManager.TYPE_ALARM, null, null);
                } else {
                    if (!Settings.System.canWrite(context)) {
                        requestWriteSettings(RingtoneManager.TYPE_ALARM);
                    } else {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, RingtoneManager.TYPE_ALARM);
                        } else {
                            setRing(myRing.getName(), RingtoneManager.TYPE_ALARM, null, null);
                        }

                    }
                }
            }
        });
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coins default to 5 when "coincount" is absent. isVideo is reset so that
                // assigning through this path skips the 10-coin deduction in setUserCustomVoice.
                coins = sharedPreferences.getInt(Rabab_MyConstants.COINS, 5);
                isVideo = false;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//No runtime permission needed below Android 6
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Request code 100 matches the ringType == 100 check in setUserCustomVoice, which
                    // selects the contact branch.
                    context.startActivityForResult(intent, 100);
                } else {
                    if (ContextCompat.checkSelfPermission(context, READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        checkPermission(READ_CONTACTS, 100);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        context.startActivityForResult(intent, 100);
                    }
                }
            }
        });
    }

    /**
     * If a rationale should be shown, only a toast appears and no request is made. callType doubles
     * as the request code, either a ring type or 100.
     */
    void checkPermission(String permission, int callType) {  // To Check Permsion and Create the Request Permssion
        if (shouldShowRequestPermissionRationale(context, permission)) {
            Toast.makeText(context, "Authorization failed", Toast.LENGTH_SHORT).show();
        } else {//Make Dialog to Ask Permission
            requestPermissions(context, new String[]{permission}, callType);
        }
    }

    /**
     * The intent is built once and reused on later calls. callType is the request code, so the
     * result identifies which ring type to set.
     */
    private void requestWriteSettings(int callType) {//Method to Create  Permission
        if (intent == null) {// Create new Intent
            intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);//To Manage System Permsion
            intent.setData(Uri.parse("package:" + context.getPackageName()));//Create intent to Test the Perm
        }
        context.startActivityForResult(intent, callType);// start Request
    }


    /**
     * Parameter id and newDisplayName are used only on the contact path (type 100). Toasts drop
     * the last 4 characters of myRing's name, so that name needs at least 4 characters, for
     * example "boom.mp3" becomes "boom".
     */
    void setRing(String name, int ringType, String id, String newDisplayName) {//Method to set the RigtoneMusic and  pass 4 Perameter  which selcted item" the #Name#  the #callType#
        //create folder
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "system" + "/";
        // Target layout is <external storage>/system/picx/<name>.
        File systemDir = new File(path);
        if (!systemDir.exists()) {
            systemDir.mkdirs();
        }
        //create file
        File picxDir = new File(path + "/picx");
        if (!picxDir.exists()) {
            picxDir.mkdirs();
        }
        //create file
        File ringFile = new File(path + "/picx", name);
        //open input,out and create
        if (!ringFile.exists()) {
            try {
                // The content always comes from myRing's raw resource, while the file name comes
                // from the name parameter.
                InputStream ins = context.getResources().openRawResource(myRing.getId());
                FileOutputStream fos = new FileOutputStream(ringFile);
                byte[] buff = new byte[1024];
                int len = 0;
                // read returns -1 at end of stream. The loop also stops on 0.
                while ((len = ins.read(buff)) > 0) {
                    fos.write(buff, 0, len);
                }
                fos.flush();
                fos.close();
                ins.close();
            } catch (IOException e) {
                // After an IO failure the partial file is removed and nothing is registered.
                e.printStackTrace();
                ringFile.delete();
                return;
            }
        }
        // The MediaStore lookup matches this exact string against the DATA column.
        setUserCustomVoice(ringFile.getAbsolutePath(), ringType, id, newDisplayName);
    }

    /**
     * ringType is a RingtoneManager type, or 100 for a contact. Any other value, including 100, is
     * flagged as a ringtone.
     */
    private void setUserCustomVoice(String path, int ringType, String id, String newDisplayName) {//Here is the real place to set the ring from the selected item
        File ringFile = new File(path);
        ContentValues contentValues1 = new ContentValues();
        Toast toast = null;
        contentValues1.put(MediaStore.MediaColumns.DATA, ringFile.getAbsolutePath());
        contentValues1.put(MediaStore.MediaColumns.TITLE, ringFile.getName());
        contentValues1.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        switch (ringType) {
            case RingtoneManager.TYPE_RINGTONE:
                contentValues1.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                // The toast is shown only once the default is set, so a failed write shows none.
                toast = Toast.makeText(context, myRing.getName().substring(0, myRing.getName().length() - 4) + context.getText(R.string.ringi_info_setringtoast), Toast.LENGTH_SHORT);
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                contentValues1.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                toast = Toast.makeText(context, myRing.getName().substring(0, myRing.getName().length() - 4) + context.getText(R.string.ringi_info_setnotifitoast), Toast.LENGTH_SHORT);
                break;
            case RingtoneManager.TYPE_ALARM:
                contentValues1.put(MediaStore.Audio.Media.IS_ALARM, true);
                toast = Toast.makeText(context, myRing.getName().substring(0, myRing.getName().length() - 4) + context.getText(R.string.ringi_info_setalarmtoast), Toast.LENGTH_SHORT);
                break;
            default:
                contentValues1.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        }
// Create Uri Path to Store
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringFile.getAbsolutePath());
        if (context.getContentResolver() != null) {
            try {
                Uri newUri = null;
                // Querying by DATA reuses an existing row for this file instead of inserting a
                // duplicate.
                Cursor cursor = context.getContentResolver().query(uri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{ringFile.getAbsolutePath()}, null);//Open Uri
                if (cursor != null) {
                        /*
                             If The Uri existed When Just need to Update (name,Type) if not
                             Then create new uri .
                         */
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // Column 0 is parsed as the row id. A non-numeric value throws in
                        // Long.valueOf and the outer catch toasts an error.
                        String idx = cursor.getString(0);
                        try {

                            // An update failure is ignored. newUri is still built from the
                            // existing id.
                            context.getContentResolver().update(uri, contentValues1, MediaStore.MediaColumns.DATA + "=?", new String[]{ringFile.getAbsolutePath()});
                        } catch (Exception e) {
                        }
                        newUri = ContentUris.withAppendedId(uri, Long.valueOf(idx));
                    } else {
                        newUri = context.getContentResolver().insert(uri, contentValues1);
                    }
                    cursor.close();
                }
                // No cursor, or a null insert result, means nothing is set.
                if (newUri == null) {
                    return;
                }
                if (ringType == 100) {
                    // Only CUSTOM_RINGTONE goes to the contact row whose _ID is id; the contacts
                    // provider has no media columns.
                    ContentValues contactValues = new ContentValues();
                    contactValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, newUri.toString());
                    try {
                        context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, contactValues, ContactsContract.Contacts._ID + " = ?", new String[]{id});
                        Toast.makeText(context, "successful assinged ringtone " + myRing.getName().substring(0, myRing.getName().length() - 4) + " to " + newDisplayName, Toast.LENGTH_LONG).show();


                        // 10 coins are deducted only when isVideo is true. commit writes
                        // synchronously before the counter text updates.
                        if (isVideo) {
                            coins = coins - 10;
                            editor.putInt(Rabab_MyConstants.COINS, coins);
                            editor.commit();
                            coinstv.setText(coins + " x ");
                        }

                    } catch (Exception ed) {
                        Toast.makeText(context, "Error" + myRing.getName().substring(0, myRing.getName().length() - 4) + " to " + newDisplayName, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Sets the system default for this type. From API 23 this needs the
                    // WRITE_SETTINGS grant checked earlier.
                    RingtoneManager.setActualDefaultRingtoneUri(context, ringType, newUri);  //Important Step here To set ringtomnr of newUr.
                    toast.show();
                }
            } catch (Exception e) {
                Toast.makeText(context, "Error " + myRing.getName().substring(0, myRing.getName().length() - 4), Toast.LENGTH_LONG).show();
            }
        }
    }
}
