package com.renrazo.impression

/** The impression tracker of the app's list pages (see ImpressionManager). */
class DravovikImpressionManager : ImpressionManager()
