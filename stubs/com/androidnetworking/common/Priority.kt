// Stand-in for Fast Android Networking's Priority (com.androidnetworking.common, not served by
// Maven Central).
package com.androidnetworking.common

enum class Priority { HIGH }
