/*
 * Empty subclasses of DialCustomizeActivity that inherit its fixed dial_customize title and the
 * PlainActivity layout. Being separate activity classes, each needs its own manifest entry to be
 * launched.
 */
package com.telnevio.smartv3.ui.device.dial.old

import com.telnevio.smartv3.ui.device.dial.DialCustomizeActivity

/** The custom watch-face screens of the older watch-face types (see DialCustomizeActivity). */
class DialCustomize2Activity : DialCustomizeActivity()
class DialCustomize3Activity : DialCustomizeActivity()
class DialCustomize6Activity : DialCustomizeActivity()
class DialCustomize7Activity : DialCustomizeActivity()
class DialCustomize9Activity : DialCustomizeActivity()
class DialCustomize10Activity : DialCustomizeActivity()
class DialCustomize11Activity : DialCustomizeActivity()
class DialCustomize12Activity : DialCustomizeActivity()
class DialCustomize15Activity : DialCustomizeActivity()
class DialCustomize17Activity : DialCustomizeActivity()
class DialCustomize18Activity : DialCustomizeActivity()
class DialCustomize21Activity : DialCustomizeActivity()
