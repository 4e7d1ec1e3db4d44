/*
 * Maps a WeightedService to its value string, used when services are joined for storage.
 */
package app.session2

import service.WeightedService

class ServiceValueMapper : Function1<WeightedService, String> {
    override fun invoke(value: WeightedService): String {
        return value.value
    }
}
