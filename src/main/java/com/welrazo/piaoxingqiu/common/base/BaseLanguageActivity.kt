package com.welrazo.piaoxingqiu.common.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the plain (non-MVVM) screens of the common module, beside BaseMvvmLanguageActivity.
 */
abstract class BaseLanguageActivity : AppCompatActivity()
