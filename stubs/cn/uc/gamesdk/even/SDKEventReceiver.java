// Stand-in for the UC Android game SDK (cn.uc.gamesdk): the base of the game's event receiver.
package cn.uc.gamesdk.even;

/**
 * Registered with UCGameSdk.registerSDKEventReceiver; its @Subscribe methods get the SDK's events
 * on the main thread.
 */
public abstract class SDKEventReceiver {
}
