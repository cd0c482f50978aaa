/*
 * Registers fifteen account, profile, messaging and purchase routes in the caller's route map,
 * each to its own fragment class, so no class here backs two routes. A Robust patch check runs
 * first and ends the call early when the proxy reports it as supported. The keys mix "//my/..."
 * and "//account/..." prefixes with a few bare ones such as "//aboutus" and "//purchase". Lookup
 * uses the exact string, so callers must use the same form.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.dravovik.account.ui.AccountConflictFirstFragment;
import com.renrazo.dravovik.account.ui.AccountConflictFragment;
import com.renrazo.dravovik.account.ui.AreaCodeListFragment;
import com.renrazo.dravovik.account.ui.BindPhoneFragment;
import com.renrazo.dravovik.account.ui.CarsiLoginFragment;
import com.renrazo.dravovik.account.profilesettings.NickNameSettingFragment;
import com.renrazo.dravovik.dialog2.PersonalInfoFragment;
import com.renrazo.dravovik.message.list.MessageListFragment;
import com.renrazo.dravovik.mine.activationcode.ActivationCodeFragment;
import com.renrazo.dravovik.mine.coupon.CouponTabFragment;
import com.renrazo.dravovik.mine.mymission.MyMissionFragment;
import com.renrazo.dravovik.mine.permission.AboutUsFragment;
import com.renrazo.dravovik.mine.service.CustomerServiceFragment;
import com.renrazo.dravovik.mine.studyremind.StudyRemindFragment;
import com.renrazo.dravovik.purchase.fragment.PurchaseFragment;

import java.util.Map;

public class MineRouteRegistry implements RouteRegistrar {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23987).isSupported) {
            // With a patch in effect, none of the fifteen routes below are put by this method.
            return;
        }
        dataMap.put("//my/mission", MyMissionFragment.class);
        // "//account/conflict_first" maps to AccountConflictFirstFragment. Its pair,
        // "//account/conflict_second", maps to AccountConflictFragment, the class without "Second"
        // in its name.
        dataMap.put("//account/conflict_first", AccountConflictFirstFragment.class);
        dataMap.put("//nickname/setting", NickNameSettingFragment.class);
        dataMap.put("//account/areacode", AreaCodeListFragment.class);
        dataMap.put("//my/activation_code", ActivationCodeFragment.class);
        // "//study/remind" is distinct from "//word_tutor/study_remind", which the word tutor
        // routes bind to WordTutorRemindFragment.
        dataMap.put("//study/remind", StudyRemindFragment.class);
        dataMap.put("//account/conflict_second", AccountConflictFragment.class);
        dataMap.put("//my/coupon", CouponTabFragment.class);
        dataMap.put("//aboutus", AboutUsFragment.class);
        dataMap.put("//my/bind_phone", BindPhoneFragment.class);
        // "//profile/setting" maps to PersonalInfoFragment, while "//nickname/setting" maps
        // separately to NickNameSettingFragment.
        dataMap.put("//profile/setting", PersonalInfoFragment.class);
        dataMap.put("//account_relative", CustomerServiceFragment.class);
        dataMap.put("//carsi/login", CarsiLoginFragment.class);
        dataMap.put("//my/message", MessageListFragment.class);
        // The VIP purchase page: the route table hosts //purchase in CommonActivity, which shows
        // the page registered here.
        dataMap.put("//purchase", PurchaseFragment.class);
    }
}
