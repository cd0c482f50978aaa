/*
 * Creates an account named after the app label, typed by the package name, and either schedules
 * periodic automatic sync for it or marks it unsyncable, based on a stored interval. A patch hook
 * may replace either method's body, and setup swallows every Throwable, so failures stay silent.
 */
package com.renrazo.dravovik.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AccountSyncHelper {
   /**
    * When PatchProxy reports a result as supported, that result replaces the method body.
    */
   public static ChangeQuickRedirect redirector;

   public AccountSyncHelper() {
   }

   public static void setupSyncAccount(Context context) {
      // A null context makes the method do nothing.
      if (PatchProxy.proxy(new Object[]{context}, (Object)null, redirector, true, 29886).isSupported) {
         return;
      }

      Account account = null;
      String accountName;
      String packageName;
      if (context != null) {
         try {
            packageName = context.getPackageName();
            accountName = context.getString(context.getApplicationInfo().labelRes);
            // Both account fields must be non-empty.
            if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(packageName)) {
               account = new Account(accountName, packageName);
               AccountManager.get(context).addAccountExplicitly(account, (String)null, (Bundle)null);
               /** 获取同步数据的周期 */
               if (getSyncIntervalSecond(context) > 0) {
                  // The interval is read twice, so both reads are expected to agree. With the
                  // default of 3600, the account syncs hourly.
                  int second = getSyncIntervalSecond(context);
                  ContentResolver.setIsSyncable(account, "com.ss.android.account.AccountProvider1335", 1);
                  ContentResolver.setSyncAutomatically(account, "com.ss.android.account.AccountProvider1335", true);
                  ContentResolver.addPeriodicSync(account, "com.ss.android.account.AccountProvider1335", new Bundle(), (long)second);
               } else {
                  // A zero or negative interval disables sync for this authority.
                  ContentResolver.setIsSyncable(account, "com.ss.android.account.AccountProvider1335", 0);
               }
            }
         } catch (Throwable e) {
         }
         return;
      }

   }

   private static int getSyncIntervalSecond(Context context) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, redirector, true, 29887);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Returns 3600 seconds when the key is absent.
         return context.getApplicationContext().getSharedPreferences("app_setting", 4).getInt("tt_account_syn_interval_second", 3600);
      }
   }
}
