// Stand-in for the Chivox speech-evaluation SDK: the kinds of evaluation a launch asks for.
package com.chivox.core;

public enum CoreType {
    en_sent_recscore,
    en_pred_score,
    en_sent_score
}
