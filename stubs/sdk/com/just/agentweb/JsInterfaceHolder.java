package com.just.agentweb;

/** Part of the AgentWeb replacement (stubs/sdk): adds a Java object to the page's JavaScript. */
public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
