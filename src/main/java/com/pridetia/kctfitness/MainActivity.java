/*
 * Android launch activity that inherits all behavior from Capacitor's BridgeActivity, which hosts
 * the web app.
 */
package com.pridetia.kctfitness;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
