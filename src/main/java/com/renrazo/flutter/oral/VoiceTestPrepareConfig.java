/*
 * Holds the four values for preparing a voice test: engine type, region, a cluster name and a
 * business position. It follows the Kotlin data-class shape: component accessors for
 * destructuring, copy and copy$default for changed copies, and value-based equals, hashCode and
 * toString. The main constructor and both string setters check for null, which keeps the two
 * String fields non-null.
 */
package com.renrazo.flutter.oral;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoiceTestPrepareConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NotNull
    private String businessPosition;
    @NotNull
    private String captCluster;
    private int engineType;
    private int oralRegion;

    public final int getEngineType() {
        return this.engineType;
    }

    public final void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public final int getOralRegion() {
        return this.oralRegion;
    }

    public final void setOralRegion(int oralRegion) {
        this.oralRegion = oralRegion;
    }

    @NotNull
    public final String getCaptCluster() {
        return this.captCluster;
    }

    /**
     * Rejects null with an exception before assigning, so the field stays non-null.
     */
    public final void setCaptCluster(@NotNull String captCluster) {
        if (PatchProxy.proxy(new Object[]{captCluster}, this, changeQuickRedirect, false, 29489).isSupported) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(captCluster, "<set-?>");
        this.captCluster = captCluster;
    }

    @NotNull
    public final String getBusinessPosition() {
        return this.businessPosition;
    }

    public final void setBusinessPosition(@NotNull String businessPosition) {
        if (PatchProxy.proxy(new Object[]{businessPosition}, this, changeQuickRedirect, false, 29493).isSupported) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(businessPosition, "<set-?>");
        this.businessPosition = businessPosition;
    }

    /**
     * Each set bit of mask replaces the matching argument with its default: bit 1 gives engineType
     * 1, bit 2 oralRegion 0, bit 4 captCluster "ez_pronun", bit 8 businessPosition "low_price".
     * For example, mask 12 keeps both ints and defaults both strings.
     */
    public VoiceTestPrepareConfig(int engineType, int oralRegion, String captCluster, String businessPosition, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 1 : engineType, (mask & 2) != 0 ? 0 : oralRegion, (mask & 4) != 0 ? "ez_pronun" : captCluster, (mask & 8) != 0 ? "low_price" : businessPosition);
    }

    public VoiceTestPrepareConfig(int engineType, int oralRegion, @NotNull String captCluster, @NotNull String businessPosition) {
        Intrinsics.checkParameterIsNotNull(captCluster, "captCluster");
        Intrinsics.checkParameterIsNotNull(businessPosition, "businessPosition");
        this.engineType = engineType;
        this.oralRegion = oralRegion;
        this.captCluster = captCluster;
        this.businessPosition = businessPosition;
    }

    /**
     * Mask 15 sets all four bits, so the result is (1, 0, "ez_pronun", "low_price"); the zeros and
     * nulls passed are ignored.
     */
    public VoiceTestPrepareConfig() {
        this(0, 0, null, null, 15, null);
    }

    /**
     * Here a set bit keeps the current value from config instead. For example, mask 14 with
     * engineType 3 copies oralRegion and both strings, and engineType becomes 3.
     */
    public static VoiceTestPrepareConfig copy$default(VoiceTestPrepareConfig config, int engineType, int oralRegion, String captCluster, String businessPosition, int mask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{config, new Integer(engineType), new Integer(oralRegion), captCluster, businessPosition, new Integer(mask), marker}, null, changeQuickRedirect, true, 29490);
        if (proxy.isSupported) {
            return (VoiceTestPrepareConfig) proxy.result;
        }
        return config.copy((mask & 1) != 0 ? config.engineType : engineType, (mask & 2) != 0 ? config.oralRegion : oralRegion, (mask & 4) != 0 ? config.captCluster : captCluster, (mask & 8) != 0 ? config.businessPosition : businessPosition);
    }

    /**
     * component1 to component4 return the fields in constructor order, which destructuring relies
     * on.
     */
    public final int component1() {
        return this.engineType;
    }

    public final int component2() {
        return this.oralRegion;
    }

    @NotNull
    public final String component3() {
        return this.captCluster;
    }

    @NotNull
    public final String component4() {
        return this.businessPosition;
    }

    @NotNull
    public final VoiceTestPrepareConfig copy(int engineType, int oralRegion, @NotNull String captCluster, @NotNull String businessPosition) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(engineType), new Integer(oralRegion), captCluster, businessPosition}, this, changeQuickRedirect, false, 29491);
        if (proxy.isSupported) {
            return (VoiceTestPrepareConfig) proxy.result;
        }
        Intrinsics.checkParameterIsNotNull(captCluster, "captCluster");
        Intrinsics.checkParameterIsNotNull(businessPosition, "businessPosition");
        // Builds a new object through the checking constructor; this one is left unchanged.
        return new VoiceTestPrepareConfig(engineType, oralRegion, captCluster, businessPosition);
    }

    @NotNull
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29492);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("VoiceTestPrepareConfig(engineType=");
        sb.append(this.engineType);
        sb.append(", oralRegion=");
        sb.append(this.oralRegion);
        sb.append(", captCluster=");
        sb.append(this.captCluster);
        sb.append(", businessPosition=");
        sb.append(this.businessPosition);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29487);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the fields in order with multiplier 31, e.g. engineType 1 and oralRegion 0 give
        // (1*31+0)*31 = 961 before the string hashes are added; a null string counts as 0.
        int base = ((this.engineType * 31) + this.oralRegion) * 31;
        String captCluster = this.captCluster;
        int businessPositionHash = 0;
        int hashCode = (base + (captCluster != null ? captCluster.hashCode() : 0)) * 31;
        String businessPosition = this.businessPosition;
        if (businessPosition != null) {
            businessPositionHash = businessPosition.hashCode();
        }
        return hashCode + businessPositionHash;
    }

    public boolean equals(@Nullable Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29488);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference is equal at once; another VoiceTestPrepareConfig matches only when
        // all four fields match, strings through areEqual; null and other types are not equal.
        if (this != obj) {
            if (obj instanceof VoiceTestPrepareConfig) {
                VoiceTestPrepareConfig voiceTestPrepareConfig = (VoiceTestPrepareConfig) obj;
                if (this.engineType == voiceTestPrepareConfig.engineType && this.oralRegion == voiceTestPrepareConfig.oralRegion && Intrinsics.areEqual(this.captCluster, voiceTestPrepareConfig.captCluster) && Intrinsics.areEqual(this.businessPosition, voiceTestPrepareConfig.businessPosition)) {
                    return true;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }
}
