package com.zaldetec.babyapp.ui.activites.breastfeeding

/**
 * A protected constructor keeps ActiveState from being created outside its hierarchy.
 */
class ActiveState protected constructor() : SessionState()
