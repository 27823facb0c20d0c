/*
 * Fetches the names for one gender and rewraps the repository's Result: a failure keeps its
 * exception, and a success has its value converted into domain BabyName objects.
 */
package com.renvitix.babynames.choose_names.domain.use_case

import com.renvitix.babynames.commons.domain.model.BabyName
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.commons.domain.model.Result
import com.renvitix.babynames.app.data.entity.BabyNameMapperKt.toBabyNames
import com.renvitix.babynames.repository.NamesRepository

class GetNameList(private val namesRepository: NamesRepository) {

    suspend operator fun invoke(
        selectedGender: Gender,
    ): Result<Exception, List<BabyName>> {
        val namesFetchResult = namesRepository.loadNames(selectedGender)
        // With no else branch, this when expression compiles only while Success and Failure are
        // the only subtypes of the sealed Result.
        return when (namesFetchResult) {
            is Result.Failure -> {
                Result.Failure(namesFetchResult.exception)
            }

            is Result.Success -> {
                val babyNameList = toBabyNames(namesFetchResult.value)
                Result.Success(babyNameList)
            }
        }
    }

}
