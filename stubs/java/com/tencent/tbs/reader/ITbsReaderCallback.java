// Stand-in for the TBS document reader engine's callback: (action code, argument, result).
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
