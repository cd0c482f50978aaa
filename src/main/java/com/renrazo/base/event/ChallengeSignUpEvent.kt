package com.renrazo.base.event

/** A challenge sign-up; type tells which step (0 signed up, 1 succeeded). */
class ChallengeSignUpEvent(val type: Int)
