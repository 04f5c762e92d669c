package com.just.agentweb;

/** Part of the AgentWeb replacement (stubs/sdk): the default settings. */
public class AgentWebSettingsImpl extends AbsAgentWebSettings {
}
