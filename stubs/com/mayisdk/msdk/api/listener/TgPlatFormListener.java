// Stand-in for the platform SDK's result listener: the maker's SDK can't be had here.
package com.mayisdk.msdk.api.listener;

import android.os.Bundle;

public interface TgPlatFormListener {
	void ExitCallback(int code, Bundle bundle);

	void InitCallback(int code, Bundle bundle);

	void LoginCallback(int code, Bundle bundle);

	void payCallback(int code, Bundle bundle);

	void ChangeAccountCallback(int code, Bundle bundle);

	void LoginOutCallback(int code, Bundle bundle);
}
