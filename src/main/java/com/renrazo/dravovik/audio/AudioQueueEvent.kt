package com.renrazo.dravovik.audio

/**
 * Posted on the bus when a queue item's extras changed (its audio segment arrived), so the audio
 * service publishes the queue and the metadata again.
 */
class AudioQueueEvent
