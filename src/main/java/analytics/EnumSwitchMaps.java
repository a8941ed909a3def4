/*
 * Builds lookup tables that map the ordinal of each constant in four androidx.work enums (work
 * state, backoff policy, network type, out-of-quota policy) to a small case number starting at 1,
 * giving code a stable int to switch on even if the enum's ordinals shift. The tables are filled
 * once, in the static initializer, when the class is first loaded. Each assignment sits in its own
 * try block, so a constant missing from the runtime enum throws NoSuchFieldError only for that
 * entry, and the rest are still mapped.
 */
package analytics;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo.State;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by State ordinal; for example the slot at RUNNING.ordinal() holds 2, and any state
     * not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$work$WorkState;
    public static final int[] $SwitchMap$work$BackoffPolicy;
    public static final int[] $SwitchMap$work$NetworkType;
    public static final int[] $SwitchMap$work$OutOfQuotaPolicy;

    static {
        // Sized from values().length at run time, so every ordinal of the loaded enum is a valid
        // index.
        int[] iArr = new int[State.values().length];
        try {
            iArr[State.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[State.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        // Published only after all entries are written.
        $SwitchMap$work$WorkState = iArr;
        int[] iArr2 = new int[BackoffPolicy.values().length];
        try {
            iArr2[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$work$BackoffPolicy = iArr2;
        int[] iArr3 = new int[NetworkType.values().length];
        try {
            iArr3[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr3[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr3[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr3[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr3[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError unused13) {
        }
        $SwitchMap$work$NetworkType = iArr3;
        // Only two policies are mapped; any other constant reads as 0.
        int[] iArr4 = new int[OutOfQuotaPolicy.values().length];
        try {
            iArr4[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr4[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError unused15) {
        }
        $SwitchMap$work$OutOfQuotaPolicy = iArr4;
    }
}
