package com.telnevio.smartv3.view

import android.content.Context

/** The list divider of the theme between the rows (orientation 1) or columns (0) of a list. */
class DividerItemDecoration(context: Context, orientation: Int) :
    androidx.recyclerview.widget.DividerItemDecoration(context, orientation)
