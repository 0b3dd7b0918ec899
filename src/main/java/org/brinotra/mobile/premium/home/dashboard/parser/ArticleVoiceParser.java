/*
 * Adds nothing to Parser, so all its behavior is inherited unchanged.
 */
package org.brinotra.mobile.premium.home.dashboard.parser;

import org.brinotra.mobile.algo.Parser;

public class ArticleVoiceParser extends Parser {

    }
