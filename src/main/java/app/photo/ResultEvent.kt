package app.photo

import app.di.Route

/** Sub-tab "완료" of the estimate tab: completed estimates (deep link landing 003). */
object ResultEvent : Route<Unit>("complete", 0, "완료")
