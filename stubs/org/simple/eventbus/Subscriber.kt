// Stand-in for AndroidEventBus's @Subscriber (org.simple.eventbus, not served by Maven Central):
// marks a one-parameter method that EventBus calls for events posted under its tag.
package org.simple.eventbus

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Subscriber(val tag: String)
