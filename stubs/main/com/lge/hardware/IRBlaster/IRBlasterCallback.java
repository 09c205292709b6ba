// Stand-in for the LG IR SDK, which no registry serves: the callback the remote screens hand to
// IRBlaster.getIRBlaster.
package com.lge.hardware.IRBlaster;

public interface IRBlasterCallback {

	void IRBlasterReady();

	void learnIRCompleted(int status);

	void newDeviceId(int id);
}
