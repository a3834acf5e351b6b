package com.telnevio.smartv3.ui.login

import com.telnevio.smartv3.ui.PlainActivity

/** Signing in with an email address. */
class LoginActivity : PlainActivity()

/** Tells that a feature needs a signed-in user. */
class LoginReminderActivity : PlainActivity()
