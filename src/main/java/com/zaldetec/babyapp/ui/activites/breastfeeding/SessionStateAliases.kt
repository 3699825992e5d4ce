package com.zaldetec.babyapp.ui.activites.breastfeeding

/*
 * Names the screens use for the session states that BreastfeedingService publishes and accepts.
 * The service publishes IdleState when the right side is paused and IdleState2 when the session
 * stops; sendCommand maps each state to one service action.
 */

/** The right side paused ("breastfeeding_right_pause"). */
typealias RightPauseState = IdleState

/** Asks the service to take the baby stored under "breast_feed_baby_id" ("breastfeeding_set_baby_id"). */
typealias SetBabyIdState = RunningState

/** Asks the service to publish its baby id on babyIdLive ("breastfeeding_get_baby_id"). */
typealias GetBabyIdState = NoneState

/** Stores the screen's selected baby under "breast_feed_baby_id". */
internal typealias SaveBabyEditor = PutBabyIdEditor
