/*
 * Settings holder passed to the native initEngine call; all fields are public, have only Java's
 * default values, and nothing in this class reads or checks them.
 */
package com.renrazo.speech.capt;

public class CaptOptions {
    public String codec;
    public int sample_rate;
    public int buffer_size;
    public String appId;
    public String uid;
    public String utterance_id;
    public String address;
    public String appkey;
    public String cluster;
    public String core_type;
    public int difficulty;

    public int conn_timeout;
    public int send_timeout;
    public int recv_timeout;

    public boolean ssl;
    public boolean async;
    public int complexity;
    public int compression_rate;

    public String ref_text;
}
