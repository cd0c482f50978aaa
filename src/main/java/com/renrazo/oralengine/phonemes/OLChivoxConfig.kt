package com.renrazo.oralengine.phonemes

/**
 * The app's account with the Chivox scoring engine (engine type 2) that the Flutter voice test
 * plugin passes on in its ChivoxConfig. No Chivox account comes with this build: the key, the
 * secret, the server and the user are empty, and engine type 2 has no engine here.
 */
object OLChivoxConfig {
    const val appKey: String = ""
    const val secretKey: String = ""
    const val serverUrl: String = ""
    const val userId: String = ""
}
